/*
 * Abstract handler with an AsyncInitializer slot for ad setup, plus event reporting, a load that
 * takes a ViewHost, a no-argument create and a resume callback to implement.
 */
package app.ui.page;

import app.ad.core.manager.Resource;
import ad.manager.ViewHost;

public abstract class BasePageHandler extends BaseComponent {


    public AsyncInitializer initializer;

    public abstract void reportEvent(String category, String action, String label, String value);

    public abstract void onLoad(Resource resource, ViewHost viewHost);

    public abstract void onCreate();

    public abstract void onResume(Resource viewHost);
}
