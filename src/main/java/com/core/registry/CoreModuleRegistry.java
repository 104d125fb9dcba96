/*
 * Registers one DefaultAdView under the AppHolder key, at index 0 of a SparseArray, once when the
 * class loads, and returns that shared map.
 */
package com.core.registry;

import android.util.SparseArray;

import app.core.di.ComponentStore;
import app.core.di.components.AppHolder;
import sdk.core.ui.prompt.DefaultAdView;

import java.util.HashMap;

public final class CoreModuleRegistry implements ComponentStore {
    public static final HashMap<Class, SparseArray<Object>> moduleMap = new HashMap();

    static {
        SparseArray<Object> moduleArray = new SparseArray<>();
        moduleArray.put(0, new DefaultAdView());
        moduleMap.put(AppHolder.class, moduleArray);
    }

    @Override // app.core.di.ComponentStore
    public HashMap<Class, SparseArray<Object>> getComponentMap() {
        // Returns the static map itself, so any change made by a caller is seen by every later
        // caller.
        return moduleMap;
    }
}
