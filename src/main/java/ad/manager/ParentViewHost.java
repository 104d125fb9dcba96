/*
 * ViewHost that also exposes a parent ViewGroup, redeclaring the inherited activity and attach
 * methods.
 */
package ad.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ParentViewHost extends ViewHost {
    @Override
    Activity getActivity();
    ViewGroup getParent();
    @Override
    void attachView(View tag, String placementId);
}
