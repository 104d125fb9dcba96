/*
 * Holds one fixed table that maps component interface classes to indexed instances, filled once
 * when the class loads, and hands that same table out through getComponentMap. The
 * LifecycleCallbacks slot gets an AppLifecycleImpl and the ThemeProvider slot gets an
 * ActivityLifecycleAdapter, each at index 0.
 */
package com.services.registry;

import android.util.SparseArray;

import app.core.di.ComponentStore;
import app.analytics.ActivityLifecycleAdapter;
import app.core.di.components.LifecycleCallbacks;
import app.core.di.components.ThemeProvider;
import app.lifecycle.AppLifecycleImpl;

import java.util.HashMap;

public final class ServiceRegistry implements ComponentStore {

    /**
     * Static and returned as is by getComponentMap, so any caller that changes it changes the
     * registry for every instance.
     */
    public static final HashMap<Class, SparseArray<Object>> servicesByType;

    static {
        servicesByType = new HashMap<>();

        SparseArray<Object> services2;
        services2 = new SparseArray<>();
        services2.put(0, new AppLifecycleImpl());
        servicesByType.put(LifecycleCallbacks.class, services2);

        SparseArray<Object> services3;
        services3 = new SparseArray<>();
        services3.put(0, new ActivityLifecycleAdapter());
        servicesByType.put(ThemeProvider.class, services3);
    }

    @Override
    public HashMap<Class, SparseArray<Object>> getComponentMap() {
        return servicesByType;
    }
}
