/*
 * Abstract page callbacks for create, resume and release, each receiving the Resource it acts on.
 */
package app.ui.page;

import app.ad.core.manager.Resource;

public abstract class ActionPageHandler extends BaseComponent {

   public abstract void onCreate(Resource viewHost);


    public abstract void onResume(Resource viewHost);

    public abstract void onRelease(Resource viewHost);


}
