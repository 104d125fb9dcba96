/*
 * Supplies an activity and attaches a view under a placement id.
 */
package ad.manager;

import android.app.Activity;
import android.view.View;

public interface ViewHost {
    Activity getActivity();
    void attachView(View view, String placementId);
}
