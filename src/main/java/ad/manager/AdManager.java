/*
 * Keeps the game's ads and the ad network adapters together. At application start it reads adapter
 * class names from asset XML files, creates each AdCloser and later forwards lifecycle calls to
 * all of them. Ad requests arrive as JSON strings: createAd parses one into an AdInfo, stores it
 * in adInfoMap by id and has the adapter named in it load the ad. renderAd, closeAd, checkAd and
 * showAd later find that entry by id and route it to its adapter or to NativeAdProxy. Views go
 * into per-activity FrameLayout containers built by getContainer, and the banner methods hide and
 * restore one container by its visibility or by shrinking it to 1x1 pixels, remembering its width
 * in savedWidth.
 */
package ad.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.qq.e.base.IInApp;
import com.tbmiyy.ofcqhl;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.helper.ValueUtils;
import app.core.base.SingletonBase;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.MainThreadRunner;
import app.remote.config.RemoteConfig;
import app.remote.config2.SplashConfig;
import app.sdk.core.report.dispatch.AdEvent;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class AdManager extends SingletonBase
{

    /**
     * Adapter class names collected from the asset XML files; static, cleared and refilled by each
     * loadPluginClassNames call, and never holding a name twice.
     */
    public static final List<String> pluginClassNames = new ArrayList();
    /**
     * 容器
     */
    public ConcurrentHashMap<String, HashMap<String,FrameLayout>> containerMap;
    /**
     * Set by both application hooks; loadPluginClassNames opens the assets through it, so it must
     * be set before that call.
     */
    public Application application;
    /**
     * 广告插件数组
     */
    public List<AdCloser> plugins;
    /**
     * Every ad createAd accepted, keyed by its parsed id; a later ad with the same id replaces the
     * entry.
     */
    public ConcurrentHashMap<Integer, AdInfo> adInfoMap;
    public boolean enabled;
    /**
     * Banner flag: 1 (the initial value) after dismissBanner, 0 after hideBanners; each of the two
     * acts only when the flag holds the other value, so a repeated call does nothing.
     */
    public int displayState;


    /**
     * Static accessors for the width and mode fields, read from the anonymous runnables below.
     */
    public static int getBannerWidth(AdManager adManager) {
        return adManager.bannerWidth;
    }

    /**
     * Width given to the banner container when getContainer first builds an activity's containers:
     * 3/5 of the longer screen side, or -1 (MATCH_PARENT); -1 until then.
     */
    public int bannerWidth;
    /**
     * 1 makes the banner methods resize the container instead of changing its visibility, 2 makes
     * them do both, other values only change visibility.
     */
    public int displayMode;
    /**
     * Width remembered while the container is shrunk to 1x1; -3 means none is remembered.
     */
    public int savedWidth;

    public static int setSavedWidth(AdManager adManager, int i) {
        adManager.savedWidth = i;
        return i;
    }
    public static int getDisplayMode(AdManager adManager) {
        return adManager.displayMode;
    }

    public static int getSavedWidth(AdManager adManager) {
        return adManager.savedWidth;
    }





    public AdManager()
    {
        new Handler(Looper.getMainLooper());
        bannerWidth = -1;
        enabled = true;
        displayState = 1;
        containerMap = new ConcurrentHashMap();
        application = null;
        plugins = new ArrayList();
        adInfoMap = new ConcurrentHashMap();
        displayMode = 0;
        savedWidth = -3;
    }

    /**
     * Returns the shared instance SingletonBase keeps for this class.
     */
    public static AdManager getManager()
    {
        return (AdManager)getInstance(AdManager.class);
    }

    /**
     * Handles a show notice for an ad JSON: the stored ad (its parameters merged in when the JSON
     * has more than five keys) is marked not opening and passed to OverlayManager.
     */
    public void showAd(String adInfo) {
        final HashMap<String, String> map = ValueUtils.parseJsonMap(adInfo);
        AdInfo info = getAdInfo(map);
        if (info != null) {
            info.markClosing();
            OverlayManager.getDefault().notifyShown(info);
        }
        // With no stored ad, or no adapter for its network, nothing more happens.
        final AdCloser plugin = info != null ? findPlugin(info.getPluginName()) : null;
        if (plugin != null) {
            MainThreadRunner.runOnMainThread(new Runnable() { 
           @Override
           public void run() {
               try {
                   String adType = info.getType();
                   // For two fixed types the slot NativeAdProxy holds under the ad's id is
                   // dropped; then the adapter clears its timed-out ad and closed or failed ads
                   // are swept. A failure in any of these steps is only logged.
                   if (adType.equalsIgnoreCase(StringDecoder2.decode(new byte[0], 207)) || adType.equalsIgnoreCase(StringDecoder.decode(new byte[0], 158))) {
                       NativeAdProxy.getInstance().removeData(info.getId());
                   }
                   plugin.clearTimeOutAd(info);
                   AdManager.this.removeFinishedAds();
               } catch (Throwable th) {
                   LogUtils.debug(StringDecoder2.decode(new byte[0], 250), StringDecoder.decode(new byte[0], 20));
               }
           }
       });
        }
    }

    /**
     * The for update runs loadPlugin after each name is fetched; since loadPlugin catches its own
     * exceptions, one bad name leaves the others loading.
     */
    public final void loadPlugins()
    {
        String pluginname;
        for(Iterator iterator = pluginClassNames.iterator(); iterator.hasNext(); loadPlugin(pluginname))
            pluginname = (String)iterator.next();

    }

    public void activityOnCreate(Activity activity)
    {
    }

    /**
     * Adapters get onDestroy first; then the activity's container set, keyed by its hash code as
     * text, is forgotten, so later lookups build fresh containers. The views themselves stay in
     * the destroyed activity.
     */
    public void activityOnDestroy(Activity activity)
    {
        for(AdCloser plugin : plugins)
        {
            if(plugin != null)
                plugin.onDestroy();
        }

        String s = (new StringBuilder()).append(activity.hashCode()).append("").toString();
        if(containerMap.containsKey(s))
            containerMap.remove(s);
    }

    /**
     * Forwards the pause to every loaded adapter in load order; resume below does the same.
     */
    public void activityOnPause(Activity activity)
    {
        for(AdCloser plugin : plugins)
        {
            if(plugin != null)
                plugin.onPause();
        }

    }

    public void activityOnResume(Activity activity)
    {
        LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 122), StringDecoder.decode(new byte[0], 184));
        for(AdCloser plugin : plugins)
        {
            if(plugin != null)
                plugin.onResume();
        }

    }

    /**
     * Order matters: application must be set before loadPluginClassNames opens the assets, and
     * adapters must exist before they get the attach call. plugins isn't cleared here, so the new
     * adapters are added to whatever the list already holds.
     */
    public void applicationAttachBaseContext(Application app, Context basecontext)
    {
        application = app;
        loadPluginClassNames();
        loadPlugins();
        if(plugins.size() > 0)
        {
            for(int i = 0; i < plugins.size(); i++)
                plugins.get(i).applicationAttachBaseContext(app, basecontext);

        }
    }

    /**
     * Forwards onCreate to the adapters loaded during attach; if attach hasn't run, the list is
     * empty and nothing is forwarded.
     */
    public void applicationOnCreate(Application app)
    {
        application = app;
        if(plugins.size() > 0)
        {
            for(int i = 0; i < plugins.size(); i++)
                plugins.get(i).applicationOnCreate(app);

        }
    }

    /**
     * Scans an asset folder whose path comes from RemoteConfig: each file with a fixed suffix is
     * parsed as XML, and the text of the first element with a fixed tag becomes a class name,
     * added once.
     */
    public void loadPluginClassNames()
    {
        pluginClassNames.clear();
        // The try wraps the whole loop, so one unreadable or malformed file ends the scan; names
        // found before it stay in the list.
        try
        {
            String path = RemoteConfig.getShared().getValue(StringDecoder.decode(new byte[0], 111));
            String filenames[] = application.getAssets().list(path);
            if(filenames != null && filenames.length > 0)
            {
                int i = 0;
                while(i < filenames.length)
                {
                    String filename = filenames[i];
                    if(filename.endsWith(StringDecoder2.decode(new byte[0], 53)))
                    {
                        InputStream inputstream = application.getAssets().open((new StringBuilder()).append(path).append(StringDecoder.decode(new byte[0], 106)).append(filename).toString());
                        Document document;
                        try
                        {
                            DocumentBuilder documentbuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                            document = documentbuilder.parse(inputstream);
                        }
                        finally
                        {
                            // The stream is closed whether or not parsing succeeds; the document
                            // is only read after that.
                            inputstream.close();
                        }
                        Element root = document.getDocumentElement();
                        if(root != null)
                        {
                            NodeList classNameNode = root.getElementsByTagName(StringDecoder.decode(new byte[0], 235));
                            // item(0) is null when the tag is absent, so such a file adds nothing.
                            Element classNameElement = (Element)classNameNode.item(0);
                            if(classNameElement != null)
                            {
                                String className = classNameElement.getTextContent();
                                if(!pluginClassNames.contains(className))
                                    pluginClassNames.add(className);
                            }
                        }
                    }
                    i++;
                }
            }
        }
        catch(IOException ioexception)
        {
            ioexception.printStackTrace();
        }
        catch(ParserConfigurationException parserconfigurationexception)
        {
            parserconfigurationexception.printStackTrace();
        }
        catch(SAXException saxexception)
        {
            saxexception.printStackTrace();
        }
    }

    public Application getApplication()
    {
        return application;
    }

    /**
     * Builds the host an adapter shows into when renderAd gets none: the activity and the parent,
     * the container named by the ad's placement, are looked up again on each call.
     */
    public ViewHost createAdListener(final AdInfo info)
    {
        return new ParentViewHost() { 
           @Override
           public Activity getActivity() {
               return AdManager.this.getCurrentActivity();
           }

           @Override
           public ViewGroup getParent() {
               return AdManager.this.getContainer(info.getPlacement());
           }

           @Override
           public void attachView(View v, String s) {
               // Amounts to: info isn't null and its type is one of two fixed types or its
               // placement is a fixed name; only then is the ad marked as having shown its dialog.
               if (!(info == null || !(info.getType().equals(StringDecoder2.decode(new byte[0], 139)) || info.getType().equals(StringDecoder.decode(new byte[0], 130)) || info.getPlacement().equals(StringDecoder.decode(new byte[0], 1))))) {
                   info.markDialogShown();
               }
               AdManager.getManager().attachView(v, s);
           }
       };
    }

    public void onAdStatus(String placement, int code) {
    }
    
    /**
     * The priority parameter of a stored ad, 0 when the id is negative or not stored, or the
     * parameter is missing or not a number.
     */
    public int getAdCode(int adId){
    	AdInfo info = this.getAdInfoById(adId);
    	if(info != null){
    		return info.getPriority();
    	}
    	return 0;
    }
    /**
     * On the main thread, hides a fixed-name container: in mode 1 by shrinking it to 1x1 pixels,
     * otherwise by making it INVISIBLE; displayState and savedWidth stay as they are.
     */
    public void hideBannerLayout() {
        MainThreadRunner.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                FrameLayout frameLayout = AdManager.this.getContainer(StringDecoder2.decode(new byte[0], 204));
                String str = StringDecoder2.decode(new byte[0], 69) + AdManager.getDisplayMode(AdManager.this);
                Log.i(StringDecoder2.decode(new byte[0], 212), str);
                if (frameLayout != null) {
                    if (AdManager.getDisplayMode(AdManager.this) != 1) {
                        frameLayout.setVisibility(View.INVISIBLE);
                    } else {
                        ViewGroup.LayoutParams childParams = frameLayout.getLayoutParams();
                        childParams.height = 1;
                        childParams.width = 1;
                        frameLayout.setLayoutParams(childParams);
                    }
                }
            }
        });
    }

	public int getDisplayState() {
		return this.displayState;
	}

	/**
	 * Undoes hideBanners once: only when displayState is 0 does it set 1 and restore the container
	 * on the main thread.
	 */
	public void dismissBanner() {
		if (displayState != 1) {
	           LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 18), StringDecoder2.decode(new byte[0], 190));
	           displayState = 1;
	           MainThreadRunner.runOnMainThread(new Runnable() {
	               @Override
	               public void run() {
	                   FrameLayout insertcontainer = AdManager.this.getContainer(StringDecoder.decode(new byte[0], 107));
	                   FrameLayout popupcontainer = AdManager.this.getContainer(StringDecoder.decode(new byte[0], 207));
	                   
	                   // While either of two other containers holds children the container stays
	                   // hidden; hideBanners sets displayState back to 0, so the next
	                   // dismissBanner tries again.
	                   if(insertcontainer != null && insertcontainer.getChildCount() > 0
	                	  ||popupcontainer != null && popupcontainer.getChildCount() > 0){
		                   hideBanners();
		                   return;
		                  }
	                   FrameLayout frameLayout = AdManager.this.getContainer(StringDecoder.decode(new byte[0], 24));
	                   if (frameLayout != null) {
	                       int mode = AdManager.getDisplayMode(AdManager.this);
	                       // Mode 0 only makes the container visible, mode 2 also restores its
	                       // size, and mode 1 only restores its size.
	                       if (mode != 1) {
	                           if (mode == 2) {
	                               LayoutParams childParams = (LayoutParams) frameLayout.getLayoutParams();
	                               childParams.height = -2;
	                               // The width restored is the saved one, or bannerWidth when none
	                               // is saved; height becomes -2 (WRAP_CONTENT). Example:
	                               // bannerWidth 1152, hideBanners saved 1152, so the width
	                               // returns to 1152 and savedWidth goes back to -3.
	                               int i = AdManager.getSavedWidth(AdManager.this) != -3 ? AdManager.getSavedWidth(AdManager.this) : AdManager.getBannerWidth(AdManager.this);
	                               childParams.width = i;
	                               AdManager.setSavedWidth(AdManager.this, -3);
	                               frameLayout.setLayoutParams(childParams);
	                           }
	                           frameLayout.setVisibility(View.VISIBLE);
	                       } else {
	                           LayoutParams childParams = (LayoutParams) frameLayout.getLayoutParams();
	                           String log = StringDecoder2.decode(new byte[0], 43) + AdManager.getBannerWidth(AdManager.this) + StringDecoder2.decode(new byte[0], 37) + childParams.width + StringDecoder2.decode(new byte[0], 166) + AdManager.getSavedWidth(AdManager.this);
	                           LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 223), log);
	                           childParams.height = -2;
	                           childParams.width = AdManager.getSavedWidth(AdManager.this) != -3 ? AdManager.getSavedWidth(AdManager.this) : AdManager.getBannerWidth(AdManager.this);
	                           AdManager.setSavedWidth(AdManager.this, -3);
	                           frameLayout.setLayoutParams(childParams);
	                       }
	                   }
	               }
	           });
	       }		
	}

	public boolean isLoading() {
		return false;
	}

	/**
	 * Adds a view to the container named str; with no activity or no such container nothing is
	 * added.
	 */
	public void attachView(View view, String str) {
        FrameLayout container = getContainer(str);
        if(container != null){

            // Apart from two names, the container is emptied first, so it holds one ad at a time;
            // under those two names views pile up.
            if(!StringDecoder2.decode(new byte[0], 33).equals(str) && !StringDecoder.decode(new byte[0], 200).equals(str))
                container.removeAllViews();
            
           
	        	if(StringDecoder2.decode(new byte[0], 39).equals(str)||
	            		StringDecoder2.decode(new byte[0], 226).equals(str)){
	        		try {
	    	            // A view without layout params gets full width, wrapped height and
	    	            // centering; params of another LayoutParams class fail the cast, which is
	    	            // logged, and the view is still added with its own params.
	    	            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
	    	            if(params == null){
	    	            	params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	    	            	params.gravity = Gravity.CENTER;
	    	            }
	    	            view.setLayoutParams(params);
	        		}
	        		catch(Exception e){
	        			 String exceptionMsg = e.getMessage();
	        			 LogUtils.d(StringDecoder.decode(new byte[0], 144), exceptionMsg);
	        		}
	            }
	        else if(StringDecoder2.decode(new byte[0], 154).equals(str) || 
	        		StringDecoder.decode(new byte[0], 16).equals(str)){
	        	(view).setOnClickListener(new View.OnClickListener() {

	                // An empty listener still makes the view clickable, so taps on it are taken by
	                // the view and don't reach what lies beneath.
	                @Override
	                public void onClick(View v)
	                {
	                }
	            });
	        }
        // When the view already sits in a parent, that parent is added instead and brings the view
        // along.
        ViewParent parent = view.getParent();
        View child = view;
        if(parent != null)
            child = (View)parent;
        container.addView(child);
        }
    }

    /**
     * Matching ignores case and the first adapter in load order wins; a null name matches none,
     * since equalsIgnoreCase(null) is false.
     */
    public AdCloser findPlugin(String name)
    {
        for(AdCloser closer : plugins)
        {
            if(closer != null && closer.getName().equalsIgnoreCase(name))
                return closer;
        }
        return null;
    }

    /**
     * Shows a stored ad for a request carrying its id: false when the id isn't stored or no
     * adapter serves its network, otherwise true once the show is handed on, which doesn't mean
     * the ad is already visible.
     */
    public boolean renderAd(AdInfo info, final ViewHost viewHost)
    {
    	AdInfo srcInfo = getAdInfoById(info.getId());
        if (srcInfo != null)
        {
            final AdInfo loadedinfo = srcInfo;
            HashMap<String,String>params = srcInfo.getParams();
            String placement = info.getPlacement();
            // For every placement but one fixed name, the stored ad's parameters are reported
            // through AdEvent before the request's are merged in.
            if (!placement.equals(StringDecoder.decode(new byte[0], 240)))
                AdEvent.report(params);
            loadedinfo.updateFrom(info);
            final String pluginName = loadedinfo.getPluginName();
            // A map above 30 entries triggers a sweep of closed and failed ads, which bounds its
            // growth.
            if (adInfoMap.size() > 30)
                removeFinishedAds();
            String log = StringDecoder2.decode(new byte[0], 99) + loadedinfo;
            LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 192), log);
            scheduleCheck(loadedinfo);
            final AdCloser closer = findPlugin(pluginName);
            String adType = loadedinfo.getType();
            // Positions the banner container before the show, for the types and placements
            // applyLayoutParams handles.
            applyLayoutParams(loadedinfo);
            if(closer == null) {
            	// reportFailure marks the stored ad failed and tells its listener; its
            	// NativeAdProxy slot is dropped too, so a later request for this id has nothing to
            	// dispatch.
            	loadedinfo.reportFailure("",StringDecoder.decode(new byte[0], 102) + pluginName); 
            	String errMsg = StringDecoder2.decode(new byte[0], 252) + pluginName;
                LogUtils.debugMessage(StringDecoder.decode(new byte[0], 253),  errMsg);
                NativeAdProxy.getInstance().removeData(loadedinfo.getId());
                return false;
            }
            // Two fixed types always go through NativeAdProxy; a third goes there only when a
            // loaded slot exists for its id.
            if (adType.equalsIgnoreCase(StringDecoder2.decode(new byte[0], 199)) || adType.equalsIgnoreCase(StringDecoder2.decode(new byte[0], 33))) {
            	return NativeAdProxy.getInstance().dispatchAd(loadedinfo,viewHost);
            }
            else{
                // prepareAd also hands the request's parameters to the slot's own ad when such a
                // slot exists.
                if(prepareAd(info)!=null){
                    final String adtype = loadedinfo.getType();
                    if(TextUtils.equals(StringDecoder2.decode(new byte[0], 182),adtype)){
                    	return NativeAdProxy.getInstance().dispatchAd(loadedinfo,viewHost);
                    }
                }
                // Marks the ad opening and clears shown, clicked and rewarded before the adapter
                // is called, so marks from an earlier show don't carry over.
                loadedinfo.markLoading();
                loadedinfo.prepareLoad();
                // openAD is posted through HandlerUtils instead of running here; a missing host is
                // replaced by createAdListener's.
                HandlerUtils.post3(new Runnable(){	
                    @Override
                    public void run(){
                        if(viewHost!=null){
                            closer.openAD(loadedinfo,viewHost);
                        }else{
                            closer.openAD(loadedinfo,createAdListener(loadedinfo));
                        }
                    }
                });
                return true;
            }
        }
        LogUtils.debug(StringDecoder2.decode(new byte[0], 82),StringDecoder.decode(new byte[0], 170));
        return false;
	}

	/**
	 * Shows the container on the main thread: mode 1 grows it to MATCH_PARENT both ways, other
	 * modes make it visible and request a layout.
	 */
	public void showBanner() {
		MainThreadRunner.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				FrameLayout frameLayout = AdManager.this.getContainer(StringDecoder2.decode(new byte[0], 137));
				if (frameLayout != null) {
					if (AdManager.getDisplayMode(AdManager.this) != 1) {
						frameLayout.setVisibility(View.VISIBLE);
						frameLayout.requestLayout();
					} else {
						ViewGroup.LayoutParams childParams = frameLayout.getLayoutParams();
						childParams.height = -1;
						childParams.width = -1;
						frameLayout.setLayoutParams(childParams);
					}
					// If the container has children while displayState is 1, hideBanners runs and
					// sets the state to 0.
					if(frameLayout.getChildCount()>0&&getDisplayState()==1)
						hideBanners();
				}
			}
		});
	}

	/**
	 * Hides once: when displayState is already 0 it returns; otherwise it sets 0 and hides the
	 * container on the main thread.
	 */
	public void hideBanners() {
		LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 160),StringDecoder.decode(new byte[0], 21));
		if (displayState != 0){
			LogUtils.debugMessage(StringDecoder.decode(new byte[0], 172),StringDecoder2.decode(new byte[0], 126));
			displayState = 0;
		}else{
			return;
		}
		MainThreadRunner.runOnMainThread(new Runnable() {

			@Override
			public void run() {
				FrameLayout frameLayout = AdManager.this.getContainer(StringDecoder2.decode(new byte[0], 76));
				if (frameLayout != null) {
					int mode = AdManager.getDisplayMode(AdManager.this);
					if (mode != 1) {
						if (mode == 2) {
							ViewGroup.LayoutParams bannerLayoutParams = frameLayout.getLayoutParams();
							// Saved only while savedWidth is -3, so a width of 1 from an earlier
							// shrink never replaces a width still waiting to be restored.
							if (AdManager.getSavedWidth(AdManager.this) == -3) {
								AdManager.setSavedWidth(AdManager.this, bannerLayoutParams.width);
							}
							bannerLayoutParams.height = 1;
							bannerLayoutParams.width = 1;
							frameLayout.setLayoutParams(bannerLayoutParams);
						}
						// Mode 2 shrinks the container and also sets GONE, other modes but 1 only
						// set GONE, and mode 1 below only shrinks.
						frameLayout.setVisibility(View.GONE);
					} else {
						ViewGroup.LayoutParams bannerLayoutParams = frameLayout.getLayoutParams();
						if (AdManager.getSavedWidth(AdManager.this) == -3) {
							AdManager.setSavedWidth(AdManager.this, bannerLayoutParams.width);
						}
						bannerLayoutParams.height = 1;
						bannerLayoutParams.width = 1;
						frameLayout.setLayoutParams(bannerLayoutParams);
					}
				}
			}
		});
	}

	/**
	 * Negative ids, such as the -1 of an AdInfo built without one, are never looked up.
	 */
	public AdInfo getAdInfoById(int adId) {
		if(adId < 0){
			return null;
		}
		return adInfoMap.get(adId);
	}

	/**
	 * Routes a close request to where the ad was shown: the stored ad takes the request's
	 * parameters, then NativeAdProxy or the adapter closes it; an id that isn't stored is ignored.
	 */
	public void closeAd(AdInfo info) {
		String log = StringDecoder.decode(new byte[0], 28) + info;
		LogUtils.debugMessage(StringDecoder.decode(new byte[0], 230),log);
		AdInfo srcInfo = getAdInfoById(info.getId());
		if(srcInfo != null){
			srcInfo.updateFrom(info);
			String pluginname = srcInfo.getPluginName();
			final AdCloser closer = findPlugin(pluginname);
			String message = StringDecoder2.decode(new byte[0], 33) + pluginname + StringDecoder.decode(new byte[0], 36) + info.getCode() + StringDecoder2.decode(new byte[0], 12) + info.getType()+ StringDecoder.decode(new byte[0], 14) + info.getPlacement();
			LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 7), message);
			String adtype = srcInfo.getType();
            // Closes through NativeAdProxy two fixed types always and a third only when a loaded
            // slot exists for the id; all else goes to the adapter.
            if((adtype.equalsIgnoreCase(StringDecoder.decode(new byte[0], 192)))||
               TextUtils.equals(srcInfo.getType(),StringDecoder2.decode(new byte[0], 74))||
               (TextUtils.equals(StringDecoder2.decode(new byte[0], 142),srcInfo.getType())&&(prepareAd(info)!=null))){
            	NativeAdProxy.getInstance().closeEmbeddedAd(srcInfo);
                return;
            }
			if(closer != null){
				closer.closeAD(srcInfo);
			}
			else{
				String errorLog = StringDecoder.decode(new byte[0], 137) + pluginname;
				LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 25),errorLog);
			}
		}
	}

	/**
	 * Removes the ad from the map, drops the NativeAdProxy slot of two fixed types, and releases
	 * it, which runs its destroy callback once and clears its listeners.
	 */
	public void removeAd(AdInfo info) {
		if (info != null) {
			final int adid = info.getId();
			if (adInfoMap.containsKey(adid)) {
				adInfoMap.remove(adid);
			}
			String adType = info.getType();
			if (adType.equalsIgnoreCase(StringDecoder2.decode(new byte[0], 179)) || adType.equalsIgnoreCase(StringDecoder.decode(new byte[0], 158))) {
				NativeAdProxy.getInstance().removeData(adid);
			}
			info.release();
		}
	}

	/**
	 * Hands the raw JSON to NativeAdProxy.closeAd; logEvent below forwards to this.
	 */
	public void reportEvent(String params) {
		NativeAdProxy.getInstance().closeAd(params);
	}

	/**
	 * True once an adapter matching the config's network is found and its loadAdSource is queued
	 * on the main thread, false when none matches.
	 */
	public boolean loadAdFromSource(final AdConfig config) {
		final AdCloser closer = findPlugin(config.getPluginName());
		if (closer != null) {
			MainThreadRunner.runOnMainThread(new Runnable() {

				@Override
				public void run() {
					closer.loadAdSource(config);
				}
			});
			return true;
		}
		return false;
	}

	/**
	 * The live map, not a copy.
	 */
	public ConcurrentHashMap<Integer, AdInfo> getAdInfos() {
		return adInfoMap;
	}

	public final AdInfo getAdInfo(HashMap<String, String> params) {
		return findAdInfo(params, true);
	}

	public void logEvent(String log) {
		reportEvent(log);
	}

	/**
	 * Releases and removes every closed or failed ad; the ConcurrentHashMap key iterator supports
	 * remove and doesn't throw ConcurrentModificationException while others change the map.
	 */
	public void removeFinishedAds() {
		synchronized (this) {
			Iterator<Integer> iter = adInfoMap.keySet().iterator();
			while (iter.hasNext()) {
				int key = iter.next();
				AdInfo info = adInfoMap.get(key);
				if (info != null && (info.getState() == AdInfo.STATE_CLOSED || info.getState() == AdInfo.STATE_FAILED)) {
					info.release();
					iter.remove();
				}
			}
		}
	}

	/**
	 * The same request with width, height, density and text flag all 0.
	 */
	public AdSlot createAdRequest(String request) {
		return requestAd(request, 0, 0, 0, 0);
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean whether) {
		enabled = whether;
	}
	public void setDisplayMode(int mode) {
		displayMode = mode;
	}
	/**
	 * Finds the ad without merging parameters; a close runs markClosed and so its destroy
	 * callback, any other call sets the state as given, with no check of its order.
	 */
	public void updateAdState(String info, boolean closing, int state) {
		HashMap<String, String> params = ValueUtils.parseJsonMap(info);
		AdInfo adInfo = findAdInfo(params,false);
		if(adInfo != null){
			if(closing){
				adInfo.markClosed();
			}
			else{
				adInfo.setState(state);
			}
		}
	}
	/**
	 * The id is read as a decimal int from the same key as AdInfo.KEY_ID; text that isn't a number
	 * throws NumberFormatException to the caller. Parameters merge only when asked and the map has
	 * more than five entries: {"id":"7"} just looks up ad 7.
	 */
	public final AdInfo findAdInfo(HashMap<String, String> params, boolean mergeParams) {
		if(params == null){
			return null;
		}
		String idstr = params.get(StringDecoder2.decode(new byte[0], 51));
		if(idstr == null){
			return null;
		}
		int id = Integer.parseInt(idstr);
		AdInfo adinfo = adInfoMap.get(id);
		if(mergeParams&& adinfo != null && params.size() > 5){
			adinfo.mergeParams(params);
		}
		return adinfo;
	}

	/**
	 * Returns the container named name in the current activity, building it on demand; null
	 * without an activity, and for two fixed names unless the activity implements IInApp.
	 */
	public FrameLayout getContainer(String name) {
		Activity activity = getCurrentActivity();
		
		if(activity == null)
			return null;
		if((name.equals(StringDecoder2.decode(new byte[0], 22)) || name.equals(StringDecoder2.decode(new byte[0], 122)))&&
		   !(activity instanceof IInApp)){
			return null;
		}
		// Containers are kept per activity under its hash code as text, the key activityOnDestroy
		// removes.
		String key = (new StringBuilder()).append(activity.hashCode()).append("").toString();
		HashMap<String,FrameLayout> containers = containerMap.get(key);
		if(containers != null){
			if(containers.containsKey(name)){
				return containers.get(name);
			}
		}
		else {
	            // The first request for an activity builds five stacked containers, each added to
	            // its content view and stored under one or two names; later ones lie on top of
	            // earlier ones.
	            containers = new HashMap<String,FrameLayout>();
	           	FrameLayout framelayout = new FrameLayout(activity);
	            LayoutParams flparam = new LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	            framelayout.setTag(StringDecoder2.decode(new byte[0], 207));
	            activity.addContentView(framelayout, flparam);
	            containers.put(StringDecoder2.decode(new byte[0], 20), framelayout);
	            FrameLayout framelayout1 = new FrameLayout(activity);
	            flparam = new LayoutParams(-1, -1);
	            // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL (0x50 | 0x01).
	            flparam.gravity = 81;
	            framelayout1.setTag(StringDecoder2.decode(new byte[0], 157));
	            activity.addContentView(framelayout1, flparam);
	            containers.put(StringDecoder.decode(new byte[0], 102), framelayout1);
	            containers.put(StringDecoder2.decode(new byte[0], 48), framelayout1);
	            
	            FrameLayout bannerlayout = new FrameLayout(activity);
	            bannerlayout.setTag(StringDecoder.decode(new byte[0], 70));
	            WindowManager wm = (WindowManager)activity.getSystemService(StringDecoder2.decode(new byte[0], 202));
	            DisplayMetrics dm = new DisplayMetrics();
	            if (wm != null)
	                wm.getDefaultDisplay().getMetrics(dm);
	            int dw = dm.widthPixels;
	            int dh = dm.heightPixels;
	            // dw holds the longer side, dh the shorter one
	            if(dw < dh){
	            	int t = dw;
	            	dw = dh;
	            	dh = t;
	            }
	            // Short over long side above 0.8, or screen mode 0, gives a width of 3/5 of the
	            // long side, else -1. Example: 1920x1080 gives 0.5625, so 1152 in screen mode 0
	            // and -1 otherwise; 2048x1680 gives about 0.82, so 1228 in any mode.
	            if(((float)dh/dw) > 0.8 || SplashConfig.getInstance().getScreenMode() == 0){
	            		bannerWidth = dw*3/5;
	            }
	            else
	            	bannerWidth = -1;
	            String bannerlog = StringDecoder2.decode(new byte[0], 254) + bannerWidth + StringDecoder2.decode(new byte[0], 32) + dm.heightPixels;
	            LogUtils.debugMessage(StringDecoder.decode(new byte[0], 120),bannerlog);
	            // Width bannerWidth, height WRAP_CONTENT, centered at the bottom.
	            LayoutParams bannerparams = new LayoutParams(bannerWidth, -2);
	            bannerparams.gravity = Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
	            activity.addContentView(bannerlayout, bannerparams);
	            containers.put(StringDecoder2.decode(new byte[0], 106), bannerlayout);
	            containers.put(StringDecoder2.decode(new byte[0], 136), bannerlayout);
	            
	            FrameLayout iconlayout = new FrameLayout(activity);
	            FrameLayout.LayoutParams iconparams = new FrameLayout.LayoutParams(-1, -1);
	            iconlayout.setTag(StringDecoder2.decode(new byte[0], 210));
	            activity.addContentView(iconlayout, iconparams);
	            containers.put(StringDecoder2.decode(new byte[0], 23), iconlayout);
	            containers.put(StringDecoder.decode(new byte[0], 107), iconlayout);
	            
	            FrameLayout interactionlayout = new FrameLayout(activity);
	            FrameLayout.LayoutParams interactionparams = new FrameLayout.LayoutParams(-1, -1);
	            interactionlayout.setTag(StringDecoder.decode(new byte[0], 111));
	            activity.addContentView(interactionlayout, interactionparams);
	            containers.put(StringDecoder2.decode(new byte[0], 100), interactionlayout);
	            containers.put(StringDecoder.decode(new byte[0], 186), interactionlayout);
	            containerMap.put(key, containers);
	            // A name among those just built is returned here; any other falls through.
	            if(containers.get(name) != null){
	            	return containers.get(name);
	            }
		}
		// An unknown name gets its own full-screen container tagged with it, built once and
		// returned by later calls for that name.
		FrameLayout fl = new FrameLayout(activity);
	    FrameLayout.LayoutParams flparam = new FrameLayout.LayoutParams(-1, -1);
	    fl.setTag(name);
	    activity.addContentView(fl, flparam);
	    containers.put(name, fl);
	    containerMap.put(key, containers);
	    return fl;
	}

	/**
	 * Shows a stored ad again: merges all the JSON's values, even a short map, then runs renderAd
	 * on the main thread with a fresh host.
	 */
	public void refreshAd(String params) {
		HashMap<String, String> map = ValueUtils.parseJsonMap(params);
		AdInfo info = getAdInfo(map);
		if (info != null) {
			info.mergeParams(map);
			final AdInfo adinfo = info;
			// The lock covers only posting the task; renderAd itself runs later, outside it.
			synchronized (this) {
				MainThreadRunner.runOnMainThread(new Runnable() {

					@Override
					public void run() {
						renderAd(adinfo, createAdListener(adinfo));
					}
				});
			}
		}
	}

	/**
	 * Asks the ad's adapter to check it on the main thread; no adapter only logs.
	 */
	public void checkAd(String params) {
		final AdInfo info = getAdInfo(ValueUtils.parseJsonMap(params));
		if (info != null) {
			synchronized (this) {
				MainThreadRunner.runOnMainThread(new Runnable() {

					@Override
					public void run() {
						String pluginname = info.getPluginName();
						AdCloser closer = findPlugin(pluginname);
						if (closer != null)
							closer.checkAD(info);
						else {
							String log = StringDecoder.decode(new byte[0], 64) + pluginname;
							LogUtils.debugMessage(StringDecoder.decode(new byte[0], 196), log);
						}

					}
				});
			}
		}

	}

	public boolean canShow(AdInfo info) {
		return NativeAdProxy.getInstance().isShowing(info);
	}

	/**
	 * Shows a slot loaded through NativeAdProxy; false for a null slot or one without an ad, and
	 * for any exception, such as the one thrown when the slot's id isn't in the map and targetinfo
	 * is null.
	 */
	public boolean showLoadedAd(AdSlot adSlot, ViewHost viewhost) {
		final AdSlot slot = adSlot;
		if(slot==null ||slot.getInfo()==null){
			return false;
		}
		try{
			final AdInfo adinfo = slot.getInfo();
			AdInfo targetinfo = getAdInfoById(adinfo.getId());
			HashMap<String,String> params = adinfo.getParams();
			if(!adinfo.getPlacement().equals(StringDecoder2.decode(new byte[0], 108)))
				AdEvent.report(params);
			targetinfo.updateFrom(adinfo);
			if(adInfoMap.size() > 30)
				removeFinishedAds();
			String log = StringDecoder2.decode(new byte[0], 239);
			LogUtils.debugMessage(log,StringDecoder.decode(new byte[0], 173) + adinfo);
			// The log and scheduleCheck take the slot's ad; the stored ad only receives its
			// parameters.
			scheduleCheck(adinfo);
            return NativeAdProxy.getInstance().openEmbeddedAd(slot,viewhost);
		} catch(Exception e){
			
		}
		return false;
	}

	/**
	 * Runs closeAd on the main thread for the ad a JSON names; unknown ids are ignored.
	 */
	public void closeAdById(String adkeys) {
		AdInfo adinfo = getAdInfo(ValueUtils.parseJsonMap(adkeys));
		if (adinfo != null) {
			final AdInfo info = adinfo;
			synchronized (this) {
				MainThreadRunner.runOnMainThread(new Runnable() {

					@Override
					public void run() {
						closeAd(info);
					}

				});
			}
		}

	}

	/**
	 * null for null or empty text, or when the ad isn't stored.
	 */
	public AdInfo getAdInfoByKey(String adkeys) {
		AdInfo info = null;
		if (!TextUtils.isEmpty(adkeys)) {
			HashMap<String, String> map = ValueUtils.parseJsonMap(adkeys);
			info = getAdInfo(map);
		}
		return info;
	}

	/**
	 * Registers and loads one ad: JSON that isn't an object with an id is ignored; otherwise the
	 * ad enters the map at once, replacing one with the same id, and loading starts on the main
	 * thread.
	 */
	public void createAd(String adkeys) {
		final AdInfo info = new AdInfo();
		if (info.parse(adkeys)) {
			synchronized (this) {
				adInfoMap.put(info.getId(), info);
				MainThreadRunner.runOnMainThread(new Runnable() {

					@Override
					public void run() {
						String pluginname = info.getPluginName();
						AdCloser plugin = findPlugin(pluginname);
						if (plugin != null) {
							// For a set of fixed types (one matched as a substring) the loaded
							// slot is kept in NativeAdProxy under the ad's id, where prepareAd,
							// renderAd and showLoadedAd find it; a load error is only logged.
							if (info.getType().equals(StringDecoder2.decode(new byte[0], 194)) || info.getType().equals(StringDecoder.decode(new byte[0], 64)) || info.getType().contains(StringDecoder.decode(new byte[0], 207)) || info.getType().equals(StringDecoder2.decode(new byte[0], 4)))
								info.setListener(new AdInfo.LoadCallback() {

									@Override
									public void onSuccess(final AdSlot slot) {
										NativeAdProxy.getInstance().putData(info.getId(), slot);
										LogUtils.debugMessage(StringDecoder.decode(new byte[0], 134), StringDecoder2.decode(new byte[0], 99) + info.getId());
									}

									@Override
									public void onError(String arg1, String arg2) {
										LogUtils.debugMessage(StringDecoder.decode(new byte[0], 216), StringDecoder.decode(new byte[0], 38) + info.getId());
									}

								});
							// Clears old error fields and sets loading before loadAD, whose
							// callbacks move the state on.
							info.prepareLoadState();
							plugin.loadAD(info);
							EventTracker.getInstance().track(info.getType());
						} else {
                            // Without an adapter the ad fails at once and stays in the map as
                            // failed until a sweep removes it.
                            info.reportFailure("",StringDecoder.decode(new byte[0], 128) + pluginname);
							String log = StringDecoder2.decode(new byte[0], 234) + pluginname;
							LogUtils.debugMessage(StringDecoder.decode(new byte[0], 216), log);
						}
					}
				});
			}
		}

	}

	/**
	 * Passes the request and sizes to ofcqhl.NBWYiCGnmyDxa and reads its result as JSON; only a
	 * result holding a fixed key becomes an AdInfo, and the slot prepareAd finds for its id is
	 * returned, null when none is stored.
	 */
	public AdSlot requestAd(final String param, int width, int height, int density, int withText) {
		String ret = ofcqhl.NBWYiCGnmyDxa(param, width, height, density, withText,0);
		HashMap<String, String> map = ValueUtils.parseJsonMap(ret);
		if (map.containsKey(StringDecoder.decode(new byte[0], 44))) {
			AdInfo info = new AdInfo(map);
			return prepareAd(info);
		}
		String errorlog = StringDecoder2.decode(new byte[0], 52) + param;
		LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 187),errorlog);
		return null;
	}

	/**
	 * Looks up the slot stored for the ad's id; when found, the slot's own ad takes the request's
	 * parameters through setSource. A null ad is logged and gives null.
	 */
	public AdSlot prepareAd(AdInfo info) {
		if (info != null) {
			String log = StringDecoder2.decode(new byte[0], 163) + info.getId() + StringDecoder.decode(new byte[0], 28) + info.getType();
			LogUtils.d(StringDecoder.decode(new byte[0], 50), log);
			AdSlot adSlot = (AdSlot) NativeAdProxy.getInstance().getDataById(info.getId());
			if (adSlot != null) {
				adSlot.getInfo().setSource(info);
			}
			return adSlot;
		} else {
			LogUtils.debugMessage(StringDecoder2.decode(new byte[0], 168),StringDecoder2.decode(new byte[0], 111));
			return null;
		}
	}

	/**
	 * For an ad whose placement is one of two fixed names, runInitHook runs 2000 ms later through
	 * HandlerUtils' delayed post.
	 */
	public final void scheduleCheck(AdInfo info) {
		if (info != null && info.getPlacement().equals(StringDecoder2.decode(new byte[0], 170)) || info.getPlacement().equals(StringDecoder.decode(new byte[0], 200))) {
			HandlerUtils.postDelayed2(new Runnable() {
				@Override
				public void run() {
					runInitHook();
				}
			}, 2000L);
		}
	}

	

	public void onInit(final String param) {
	}

	/**
	 * The core manager's current activity, else the top activity OverlayManager finds; may be
	 * null, which getContainer turns into no container.
	 */
	public Activity getCurrentActivity() {
		Activity activity = app.ads.core.AdManager.getCore().getCurrentActivity();
		if(activity == null)
			activity = OverlayManager.getDefault().findTopActivity();
		return activity;
	}

	/**
	 * Places the banner container by the ad's position code, only for two fixed types or two fixed
	 * placements; others return early.
	 */
	public final void applyLayoutParams(AdInfo info) {
		String type = info.getType();
		String placement = info.getPlacement();
		String log = StringDecoder.decode(new byte[0], 135) + type + StringDecoder2.decode(new byte[0], 190) + placement + StringDecoder2.decode(new byte[0], 47) + info.getPositionCode();
		LogUtils.debugMessage(StringDecoder.decode(new byte[0], 132), log);
		if(!(TextUtils.equals(type, StringDecoder.decode(new byte[0], 42)))&&
				!(TextUtils.equals(type, StringDecoder.decode(new byte[0], 21)))&&
				!(TextUtils.equals(placement, StringDecoder2.decode(new byte[0], 237)))&&
				!(TextUtils.equals(placement, StringDecoder.decode(new byte[0], 138))))
		{
			return;
		}
		try{
			int code = info.getPositionCode();
			FrameLayout container = getContainer(StringDecoder2.decode(new byte[0], 72));
			// With no container this line throws; the catch logs it and the placement stays
			// unchanged.
			FrameLayout.LayoutParams bannerLayoutParams = (FrameLayout.LayoutParams) container.getLayoutParams();
			int y = 0;
			// codes from 100 on place the container at the top, offset by code - 100
			if(code < 100)
			{
				bannerLayoutParams.gravity= Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
			}
			else{
				// Example: code 130 gives y 30, stored as "30" under a fixed key, with the
				// container at the top; a missing code reads as 0 and places it at the bottom.
				y = code - 100;
				String key = StringDecoder2.decode(new byte[0], 55);
				info.setParam(key, (new StringBuilder()).append(y).append("").toString());
				bannerLayoutParams.gravity= Gravity.CENTER_HORIZONTAL| Gravity.TOP;
			}
			container.setLayoutParams(bannerLayoutParams);
		}catch(Exception e){
			LogUtils.dThrowable(StringDecoder2.decode(new byte[0], 83),StringDecoder.decode(new byte[0], 209), e);
		}
		
	}

	public int getMode() {
		return displayMode;
	}

	/** The game's exit screen comes up: the banners give way to it. */
	public void onExitGame() {
		hideBanners();
	}

    /**
     * Loads the class with AdManager's class loader; only AdCloser subclasses are created, by
     * their no-arg constructor, and kept when init with the current activity returns true. Any
     * exception, such as an unknown class, is printed and that adapter skipped.
     */
    public final void loadPlugin(String pluginclassname)
    {
        if(pluginclassname == null)
            return;
    	ClassLoader classLoader = AdManager.class.getClassLoader();
        // assertionsOff is true, so this check never throws.
        if(!assertionsOff && classLoader == null)
            throw new AssertionError();
        try
        {
            Class<AdCloser> class1 = AdCloser.class;
            Class<?> plugin = classLoader.loadClass(pluginclassname);
            if(class1.isAssignableFrom(plugin))
            {
                AdCloser aplugin = (AdCloser)plugin.newInstance();
                if(aplugin.init(getCurrentActivity()))
                    plugins.add(aplugin);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    private static final boolean assertionsOff = true;











	/**
	 * Loads a class by a fixed name, creates it with its no-arg constructor and invokes a declared
	 * no-arg method of a fixed name; failures are printed. The return in finally always hands back
	 * {0, 0} and also swallows any throwable the catches miss.
	 */
	public int[] runInitHook() {
		int ret[] = {0,0};
		try {		           
            Class cls = Class.forName(StringDecoder.decode(new byte[0], 114));
            String method = StringDecoder2.decode(new byte[0], 201);
            Method m =  cls.getDeclaredMethod(method);
            Object o = cls.newInstance();
            m.invoke(o);
		} catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
	}
}
