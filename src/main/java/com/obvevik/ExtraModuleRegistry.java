/*
 * Registers one FeedAdView under the ModuleHandler key, at index 0 of a SparseArray, in a static
 * initialiser, and exposes that map through getComponentMap.
 */
package com.obvevik;

import android.util.SparseArray;

import app.core.di.ComponentStore;
import app.core.di.components.ModuleHandler;
import sdk.core.dialog.feed.FeedAdView;

import java.util.HashMap;

public final class ExtraModuleRegistry implements ComponentStore {
    public static final HashMap<Class, SparseArray<Object>> componentMap = new HashMap();

    static {
        SparseArray<Object> configArray = new SparseArray<>();
        configArray.put(0, new FeedAdView());

        componentMap.put(ModuleHandler.class, configArray);
    }

    @Override // app.core.di.ComponentStore
    public HashMap<Class, SparseArray<Object>> getComponentMap() {
        // Returns the static map itself, so every caller shares the same mutable instance.
        return componentMap;
    }
}
