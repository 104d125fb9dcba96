/*
 * Exposes a map from a class to a SparseArray of objects keyed by int.
 */
package app.core.di;

import android.util.SparseArray;

import java.util.HashMap;

public interface ComponentStore {
    public HashMap<Class, SparseArray<Object>> getComponentMap();
}
