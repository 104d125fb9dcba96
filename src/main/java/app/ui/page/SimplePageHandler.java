/*
 * Page handler base with create and release callbacks plus a resume that also receives a ViewHost.
 */
package app.ui.page;

import app.ad.core.manager.Resource;
import ad.manager.ViewHost;

public abstract class SimplePageHandler extends BaseComponent {



    public abstract void onCreate(Resource resource);

    public abstract void onResume(Resource viewHost, ViewHost nativeAdView);

    public abstract void onRelease(Resource viewHost);

}
