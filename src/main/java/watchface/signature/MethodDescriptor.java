/*
 * Mutable holder for a method's name, data class, result type and ordered parameter types, filled
 * in piece by piece through setters.
 */
package watchface.signature;

import java.util.ArrayList;
import java.util.List;

public class MethodDescriptor {

    public String name;

    public Class<?> dataClass;

    public Class<?> resultType;

    public List<Class<?>> paramTypes;

    public void addParamType(Class<?> type) {
        // The list stays null until the first parameter is added; duplicates are kept in call
        // order.
        if (this.paramTypes == null) {
            this.paramTypes = new ArrayList<Class <?>>();
        }
        this.paramTypes.add(type);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDataClass(Class<?> dataClass) {
        this.dataClass = dataClass;
    }

    public void setResultType(Class<?> resultType) {
        this.resultType = resultType;
    }
}
