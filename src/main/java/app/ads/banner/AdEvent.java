package app.ads.banner;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * An ad's event the facade posts to the game on the EventBus: its load (status 0), its failure (2), or its show (3),
 * with the ad's ids, network, placement and type; kind 0 for an ad of a network, 1 for a native ad (which also
 * carries its ad unit).
 */
public class AdEvent {

    public final Map<String, Object> values;
    public String adUnit;

    public AdEvent(Map<String, Object> values) {
        this.values = values;
    }

    public AdEvent(int adId, int slotId, String platform, String unitId, String scene, String adType, int kind,
                   int status, String requestId, String source, boolean preload) {
        values = new HashMap<>();
        values.put("adId", adId);
        values.put("slotId", slotId);
        values.put("platform", platform);
        values.put("unitId", unitId);
        values.put("scene", scene);
        values.put("adType", adType);
        values.put("kind", kind);
        values.put("status", status);
        values.put("requestId", requestId);
        values.put("source", source);
        values.put("preload", preload ? 0 : 1);
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    /** The event as JSON. */
    @Override
    public String toString() {
        JSONObject json = new JSONObject(values);
        if (adUnit != null) {
            try {
                json.put("adUnit", adUnit);
            } catch (Exception ignored) {
            }
        }
        return json.toString();
    }
}
