/*
 * Page handler base where only create and finish must be implemented; load, show, resume,
 * transition, release and hide default to doing nothing, so subclasses override just the callbacks
 * they need.
 */
package app.ui.page;

import app.ad.core.manager.Resource;
import ad.manager.ViewHost;

public abstract class EmptyPageHandler extends BaseComponent {


    public abstract void onCreate(Resource resource);

    public void onLoad(Resource resource){
    }

    public void onShow(Resource resource){
    }

    public void onResume(Resource resource){
    }

    public void onTransition(Resource resource, ViewHost nativeAdView){

    }

    public abstract void onFinish(Resource resource);

    public void onRelease(Resource resource){
    }

    public void onHide(Resource resource){

    }

}
