/*
 * Keeps one lazily made instance per class in a shared map, creating it by reflection on first
 * request.
 */
package app.core.base;

import java.util.HashMap;

/**
 * Base of the SDK's singletons: one instance per subclass, made on first request through its no-arg constructor.
 */
public class SingletonBase {

    private static final HashMap<Class<?>, Object> instances = new HashMap<>();

    public static Object getInstance(Class<?> type) {
        // Locking the map makes the check, create and store one step, so concurrent callers get
        // the same object.
        synchronized (instances) {
            Object instance = instances.get(type);
            if (instance == null) {
                try {
                    java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                    // Allows private no-arg constructors; if construction fails, nothing is cached
                    // and the next call retries.
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                } catch (Exception e) {
                    throw new IllegalStateException("cannot create " + type.getName(), e);
                }
                instances.put(type, instance);
            }
            return instance;
        }
    }
}
