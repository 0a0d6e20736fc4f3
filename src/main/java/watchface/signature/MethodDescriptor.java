package watchface.signature;

import java.util.ArrayList;
import java.util.List;

public class MethodDescriptor {

    public String name;

    public Class<?> returnType;

    public Class<?> ownerType;

    public List<Class<?>> paramTypes;

    public void addParamType(Class<?> type) {
        if (this.paramTypes == null) {
            // The list is created lazily on the first added parameter, so a descriptor with no
            // parameters keeps paramTypes null rather than empty.
            this.paramTypes = new ArrayList<Class <?>>();
        }
        this.paramTypes.add(type);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReturnType(Class<?> returnType) {
        this.returnType = returnType;
    }

    public void setOwnerType(Class<?> ownerType) {
        this.ownerType = ownerType;
    }
}
