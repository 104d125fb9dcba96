/*
 * Base for one analytics SDK's adapter: init, the activity lifecycle hooks, two payment overloads,
 * activity results and three event overloads are all abstract. Only trackEvent has a body.
 */
package analytics.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class SdkAdapter {

    /**
     * The body is empty, so an adapter that does not override it silently drops these events.
     */
    public void trackEvent(Context context, String event, HashMap<String, String> values) {

    }

    public abstract boolean init(Context context);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void pay(double revenue, double quantity, int verifyLevel);

    public abstract void pay(double num, String currency, int sourceType, double original, int channel);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void event(Context context, String id);

    public abstract void event(Context context, String id, String label);

    public abstract void event(Context context, String id, HashMap<String, String> params);

}
