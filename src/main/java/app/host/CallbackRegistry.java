/*
 * Process-wide singleton holding two public string-keyed maps, one of Listener callbacks and one
 * of Registration entries. The class itself never reads or writes either map.
 */
package app.host;

import java.util.HashMap;

public class CallbackRegistry {

    public HashMap<String, Listener> callbacks = new HashMap<>();
    public HashMap<String, Registration> registrations = new HashMap<>();

    public interface Listener {
        void onChanged();
    }

    public interface Registration { }

    public static volatile CallbackRegistry instance;

    public CallbackRegistry() {
    }

    /**
     * Double-checked locking on the volatile instance means only one registry is created, even
     * when several threads make the first call at once.
     */
    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }
}
