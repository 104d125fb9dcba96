/*
 * Abstract hook that loadPlugin creates by reflection and starts once with the Application.
 */
package analytics.core;

import android.app.Application;

public abstract class ClientConfig {
    public abstract boolean start(Application application);
}
