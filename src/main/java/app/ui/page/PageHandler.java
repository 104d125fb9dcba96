/*
 * Page handler base requiring all six lifecycle callbacks, create, load, show, resume, release and
 * finish, each given the Resource.
 */
package app.ui.page;

import app.ad.core.manager.Resource;

public abstract class PageHandler extends BaseComponent {


    public abstract void onCreate(Resource resource);

    public abstract void onLoad(Resource resource);

    public abstract void onShow(Resource resource);

    public abstract void onResume(Resource resource);

    public abstract void onRelease(Resource resource);

    public abstract void onFinish(Resource resource);

}
