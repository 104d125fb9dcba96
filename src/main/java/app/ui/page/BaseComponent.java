/*
 * Shared base for page handlers that forwards ad and lifecycle events to a Resource and keeps
 * per-resource objects in a cache keyed by resource id. Each event method except putObject,
 * getObject and removeObject returns early on a null resource, then calls the matching Resource
 * step. onNamed records the page name that getObject compares against a decoded constant, and
 * onReady sets the loaded flag that processResult reads. Objects enter the cache through
 * onObjectResult and leave through processResult or onDetach, both via removeObject.
 */
package app.ui.page;

import android.util.SparseArray;

import ad.manager.NativeAdData;
import app.ad.core.manager.Resource;
import sdk.core.ad.template.NativeAdRenderer;
import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class BaseComponent {
    /**
     * Fixed to BaseComponent's simple name even in subclasses, which add their own class name to
     * each log message instead.
     */
    public String tag = BaseComponent.class.getSimpleName();
    /**
     * Set by onReady and cleared by getObject when pageName matches; processResult reports state
     * only while this is false.
     */
    public boolean loaded = false;
    /**
     * Starts empty and is set only by onNamed.
     */
    public String pageName = "";
    // Objects kept by resource id
    public SparseArray<Object> objectCache = new SparseArray<>();



    /**
     * Hands the renderer to its own Resource and does nothing when it has none; a null renderer
     * throws here.
     */
    public void forwardEvent(NativeAdRenderer nativeAdRenderer) {
        Resource resource = nativeAdRenderer.getResource();
        if (resource == null) return;

        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder2.decode(new byte[0],
                        94));
        resource.handleRenderer(nativeAdRenderer);
    }

    public void processResult(Resource resource) {
        if (resource == null) return;

        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder2.decode(new byte[0], 194));
        // This local shadows the field, so the branch below depends on the resource's current
        // name, not the one saved by onNamed.
        String pageName = resource.getPageName();
        // Any other page name proceeds; the matching name reports state instead, and only while
        // loaded is still false.
        if (!StringDecoder.decode(new byte[0]
        , 182).equals(pageName)){
            resource.proceed();
        } else if (!loaded){
            resource.reportState(
                    StringDecoder2.decode(new byte[0]
                            , 244),
                    StringDecoder.decode(new byte[0]
                    , 86));
        }
        // Finish and cache removal run on every branch, so the cached object for this id is
        // dropped even when proceed was skipped.
        resource.finish();

        removeObject(resource.getId());
    }

    /**
     * SparseArray keeps one entry per key, so a duplicate id overwrites the earlier object and the
     * logged size does not grow.
     */
    public void putObject(int id, Object object){
        objectCache.put(id, object);
        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder2.decode(new byte[0],
                        152)+ id +
                StringDecoder2.decode(new byte[0],
                        244) + objectCache.size());
    }

    public void onReady(Resource resource) {
        if (resource == null) return;

        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder.decode(new byte[0],
                        39));
        // loaded is set only after proceed returns, so anything reached from proceed still sees it
        // as false.
        resource.proceed();
        loaded = true;
    }

    public void onPause(Resource resource) {
        if (resource == null) return;

        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder2.decode(new byte[0],
                        73));
        resource.pause();
    }

    /**
     * Returns the cached object, or null for an unknown id; the read can also clear loaded, so
     * calling it is not free of side effects.
     */
    public Object getObject(int id){
        // A matching page name clears the loaded flag
        if (pageName.equals(StringDecoder2.decode(new byte[0]
        , 122)))loaded = false;
        // objectCache is public and non-final, so it can be null; this guard returns null in that
        // case.
        if (objectCache != null)return objectCache.get(id);
        return null;
    }

    public void onLoadResult(Resource resource, NativeAdData AdData) {
        if (resource == null) return;


        // AdData is dereferenced while logging, so a null AdData throws before anything reaches
        // the resource.
        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder2.decode(new byte[0], 171) + AdData.getAdId() +
                StringDecoder.decode(new byte[0],
                217) + AdData.getAdUnit());
        resource.setAdData(AdData);
        resource.applyAd(AdData.getAdUrl(), AdData.adExtra);
    }

    public void onClose(Resource resource) {
        if (resource == null) return;

        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder2.decode(new byte[0],
                        21));
        resource.close();
    }

    /**
     * Removes only when a non-null object is stored under the id; otherwise it just logs the id.
     */
    public void removeObject(int id) {
        if (objectCache != null && objectCache.get(id) != null) {
            objectCache.remove(id);
            LogUtils.debug(tag,
                    getClass().getSimpleName() +
                    StringDecoder2.decode(new byte[0]
                            , 76) +
                            id +
                    StringDecoder.decode(new byte[0]
                            , 240)+ objectCache.size());
        } else
            LogUtils.debug(tag, getClass().getSimpleName() +
                    StringDecoder.decode(new byte[0]
                    , 0)+ id);
    }

    public void onNamed(Resource resource) {
        if (resource == null) return;
        // Saved before begin runs, so getObject's check uses the most recently named page.
        pageName = resource.getPageName();
        LogUtils.debug(tag,
                getClass().getSimpleName() +
                        StringDecoder2.decode(new byte[0]
                                , 96)
        );
        resource.begin();
    }

    public void onDetach(Resource resource, NativeAdData AdData) {
        if (resource == null) return;
        // Drops the cached object for this id, then passes the given ad data on unchecked and
        // without logging.
        removeObject(resource.getId());
        resource.setAdData(AdData);
    }

    public void onObjectResult(Resource resource, Object object){
        if (resource == null) return;

        LogUtils.debug(tag, getClass().getSimpleName() +
                StringDecoder2.decode(new byte[0]
                        , 200));
        // A null object is not cached, but advance still runs, so the resource moves on either
        // way.
        if (object != null)putObject(resource.getId(), object);
        resource.advance();
    }



}
