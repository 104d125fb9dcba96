package app.core.di;

import android.app.Application;
import android.util.SparseArray;

import com.core.registry.CoreModuleRegistry;
import com.obvevik.ExtraModuleRegistry;
import com.services.registry.ServiceRegistry;

import java.util.HashMap;
import java.util.Map;

import app.util.LogUtils;

/**
 * The DI container: merges the component maps of the registries (ComponentStore) and hands out the
 * component registered for a type. ComponentRegistry reads it once, so initApplication collects the maps
 * before ComponentRegistry is first touched.
 */
public final class SdkConfig {

    public static final SdkConfig INSTANCE = new SdkConfig();
    public static final SdkConfig instance = INSTANCE;

    public final HashMap<Class, SparseArray<Object>> components = new HashMap<>();
    public Application application;
    public boolean collected;

    private SdkConfig() {
    }

    public ComponentStore[] registries() {
        return new ComponentStore[]{new CoreModuleRegistry(), new ExtraModuleRegistry(), new ServiceRegistry()};
    }

    public synchronized void initApplication(Application app) {
        application = app;
        if (collected) return;
        collected = true;
        for (ComponentStore store : registries()) {
            for (Map.Entry<Class, SparseArray<Object>> entry : store.getComponentMap().entrySet()) {
                SparseArray<Object> merged = components.get(entry.getKey());
                if (merged == null) {
                    merged = new SparseArray<>();
                    components.put(entry.getKey(), merged);
                }
                SparseArray<Object> values = entry.getValue();
                for (int i = 0; i < values.size(); i++) {
                    merged.put(values.keyAt(i), values.valueAt(i));
                }
            }
        }
        LogUtils.d("SdkConfig", "components registered: " + components.keySet());
    }

    /** The component registered for the type (the first of its array), or null when there is none. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getComponent(Class<T> type) {
        SparseArray<Object> values = components.get(type);
        if (values == null || values.size() == 0) return null;
        return (T) values.valueAt(0);
    }
}
