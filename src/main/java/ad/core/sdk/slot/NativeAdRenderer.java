package ad.core.sdk.slot;

import android.content.Context;
import android.view.View;

import com.mbridge.msdk.out.Campaign;

import java.util.ArrayList;
import java.util.List;

import ad.manager.AdInfo;
import ad.manager.AdSlot;

/**
 * A loaded native ad of a network, as its agent hands it to the ad core (AdInfo.notifyLoaded and the names beside
 * it): what the native views show (texts, icon, images, a media or ready-made view, the template) and how the network
 * takes the views it is laid out in (a view binder, a view registrar). The setters stand under the names the agents
 * use.
 */
public class NativeAdRenderer extends AdSlot {

    public final Context context;
    public String renderType = "";
    public View adView;
    public View mediaView;
    public String title = "";
    public String description = "";
    public String actionText = "";
    public String iconUrl = "";
    public List<String> imageUrls = new ArrayList<>();
    public Campaign campaign;
    public AdSlot.NativeViewBinder viewBinder;
    public AdSlot.ViewRegistrarCallback viewRegistrar;

    public NativeAdRenderer(Context context, AdInfo adInfo) {
        super(adInfo);
        this.context = context;
    }

    public void setRenderType(String type) {
        renderType = type;
    }

    public void setTemplate(String type) {
        setRenderType(type);
    }

    public void setView(View view) {
        adView = view;
    }

    public void setAdView(View view) {
        setView(view);
    }

    public void setMediaView(View view) {
        mediaView = view;
    }

    public void setTitle(String text) {
        title = text;
    }

    public void setDescription(String text) {
        description = text;
    }

    public void setActionText(String text) {
        actionText = text;
    }

    public void setIconUrl(String url) {
        iconUrl = url;
    }

    public void setImageUrls(List<String> urls) {
        imageUrls = urls;
    }

    public void setCampaign(Campaign ad) {
        campaign = ad;
    }

    public void setBinder(AdSlot.NativeViewBinder binder) {
        viewBinder = binder;
    }

    public void setViewBinder(AdSlot.NativeViewBinder binder) {
        setBinder(binder);
    }

    public void setViewRegistrar(AdSlot.ViewRegistrarCallback registrar) {
        viewRegistrar = registrar;
    }
}
