/*
 * Carries one native ad's fields and serialises them to a JSON string. The constructor sets the
 * identity and link fields, and setValues fills the display fields afterwards. Until setValues
 * runs, title, description and icon stay null and adType stays 0. toJson writes every field under
 * its own decoded key.
 */
package ad.manager;

import org.json.JSONException;
import org.json.JSONObject;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

public class NativeAdData {
    public String adUnit;
    public String adId;
    public String adDesc;
    public String adTitle;
    public String adIcon;
    public String adUrl;
    public String adExtra;
    public int adType;

    public NativeAdData(String adId, String adUnit, String adUrl, String adExtra) {
        this.adId = adId;
        this.adUnit = adUnit;
        this.adUrl = adUrl;
        this.adExtra = adExtra;
    }

    public void setValues(String adTitle, String adDesc, String adIcon, int adType) {
        this.adTitle = adTitle;
        this.adDesc = adDesc;
        this.adIcon = adIcon;
        this.adType = adType;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdExtra() {
        return adExtra;
    }

    /**
     * Fields still null are left out of the output, since org.json's put with a null value removes
     * the key. On a JSONException the trace is printed and an empty string is returned instead of
     * partial JSON.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, 191), adType);
            object.put(StringDecoder.decode(new byte[]{}, 118), adTitle);
            object.put(StringDecoder2.decode(new byte[]{}, 124), adDesc);
            object.put(StringDecoder2.decode(new byte[]{}, 157), adIcon);
            object.put(StringDecoder.decode(new byte[]{}, 240), adId);
            object.put(StringDecoder.decode(new byte[]{}, 140), adUnit);
            object.put(StringDecoder.decode(new byte[]{}, 48), adUrl);
            object.put(StringDecoder.decode(new byte[]{}, 249), adExtra);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
