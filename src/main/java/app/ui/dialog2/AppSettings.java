/*
 * Holds one flat record of ints, floats and strings that is filled from a string-to-string map and
 * written back to one, with unrecognised map entries kept in a side map of extras. The map
 * constructor sends each known key to a setter and parses numbers as it goes. The static toMap
 * reverses this, adding the extras last, and serialize wraps that map in a JSONObject. Many
 * accessors further down are alternate names for the same few fields, so writing through one name
 * changes what every other name on that field returns. All state lives in public fields, which
 * callers can also write directly.
 */
package app.ui.dialog2;

import com.ads.base.BaseAdLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppSettings {
    // VAR =========================================================================================
    public int version = 1;
    /**
     * status is shared by setStatus, the result and pay-state aliases, and applyFrom, which copies
     * the loader's ad type into it; whichever writes last wins.
     */
    public int status = 0;
    public int priority = -1;
    /**
     * Also read as the pay id, the order type and the pay point.
     */
    public int adIndex = -1;
    public int retryCount = 0;
    public String source = "";
    public String title = "";
    /**
     * -4 is not one of the codes setErrorCode maps to a message, so a new record keeps an empty
     * statusMessage.
     */
    public int errorCode = -4;
    public String text = "";
    public String statusMessage = "";
    public String label = "";
    /**
     * count is read further down as the price, the coin and the amount; width is read as the
     * progress.
     */
    public int count = 0;
    public float width = 0;
    public float scale = 1.0f;
    public String imageUrl = "";
    public String clickUrl = "";
    /**
     * getExtras returns this same map, so changes a caller makes to it show up in toMap.
     */
    public HashMap<String, String> extras = new HashMap<>();

    // CONSTRUCT ===================================================================================
    public AppSettings() {
    }

    /**
     * Entries with a null key or value are skipped; for the rest, the first matching key wins.
     * Numeric keys use Integer.parseInt or Float.parseFloat, so a value such as "abc" throws
     * NumberFormatException out of the constructor, with only the entries visited before it
     * applied. HashMap iteration order is unspecified, so when the map holds both an error code of
     * -1, -2 or -3 and a status message, which message survives depends on that order.
     */
    public AppSettings(HashMap<String, String> map ) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) {
                // Known keys go to their setters, anything else is kept as an extra
                if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 162))) {
                    setClickUrl(value);
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 252))) {
                    setText(value);
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 208))) {
                    setStatusMessage(value);
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 186))) {
                    setErrorCode(Integer.parseInt(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 60))) {
                    setSource(value);
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 75))) {
                    setTitle(value);
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 178))) {
                    setStatus(Integer.parseInt(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 58))) {
                    setCount(Integer.parseInt(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 59))) {
                    setWidth(Float.parseFloat(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 243))) {
                    setImageUrl(value);
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 20))) {
                    setAdIndex(Integer.parseInt(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 41))) {
                    setScale(Float.parseFloat(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 30))) {
                    setLabel(value);
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 49))) {
                    setRetryCount(Integer.parseInt(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 53))) {
                    setVersion(Integer.parseInt(value));
                } else if (key.equals(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 26))) {
                    // priority has no setter, so it is assigned here directly.
                    priority = Integer.parseInt(value);
                } else {
                    putExtra(key, value);
                }
            }
        }
    }

    /**
     * The anonymous HashMap subclass fills the fixed keys in its instance initializer, which
     * captures settings. String.valueOf on a null string field stores the text "null", while
     * title, text, label, imageUrl and clickUrl are put as they are and may be null.
     */
    public  static HashMap<String, String> toMap(final AppSettings settings) {
        HashMap<String, String> map = new HashMap<String, String>() {{
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 58), String.valueOf(settings.getVersion()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 11), String.valueOf(settings.getStatus()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 26), String.valueOf(settings.getPriority()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 75), String.valueOf(settings.getAdIndex()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 5), String.valueOf(settings.getRetryCount()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 183), String.valueOf(settings.getSource()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 194), settings.getTitle());
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 35), String.valueOf(settings.getErrorCode()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 99), settings.getText());
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 38), String.valueOf(settings.getStatusMessage()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 244), settings.getLabel());
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 142), String.valueOf(settings.getCount()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 8), String.valueOf(settings.getWidth()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 232), String.valueOf(settings.getScale()));
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 2), settings.getImageUrl());
            put(iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIIi1I1I_2.iIIi1I1I(new byte[]{}, 203), settings.getClickUrl());
        }};

        // Additional
        for (Map.Entry<String, String> entry : settings.getExtras().entrySet()) {
            // Extras are put after the fixed keys, so an extra whose key equals one of them
            // replaces that value. Entries with a null or empty key or a null value are dropped.
            String openTag = entry.getKey();
            String content = entry.getValue();
            if (openTag != null && !openTag.equals("") && content != null) {
                map.put(openTag, content);
            }
        }

        return map;
    }

    // METHOD ======================================================================================
    public String getImageUrl() {
        return imageUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String value) {
        this.text = value == null ? "" : value;
    }

    public void putExtra(String key, String value) {
        this.extras.put(key, value);
    }

    public int getPriority() {
        return priority;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setLabel(String value) {
        this.label = value == null ? "" : value;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getVersion() {
        return version;
    }

    public String getLabel() {
        return label;
    }

    public float getScale() {
        return scale;
    }

    public String getText() {
        return text;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Besides storing the code, -1, -2 and -3 each overwrite statusMessage with their own fixed
     * text. Any other code leaves the message as it was, so setErrorCode(-4) changes only
     * errorCode.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        // Set message
        switch (errorCode) {
            case -1:
                this.statusMessage = iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 55);
                break;
            case -2:
                this.statusMessage = iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 120);
                break;
            case -3:
                this.statusMessage = iI111Ii1.iIII1ii1.iIII1ii1.iIIi1I1I.iIIi1I1I.iIII1ii1_2.iIIi1I1I(new byte[]{}, 235);
                break;
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getAdIndex() {
        return adIndex;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setStatusMessage(String value) {
        this.statusMessage = value == null ? "" : value;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Overwrites status with the loader's ad type, then priority with the loader's priority. A
     * null loader throws NullPointerException before either field changes.
     */
    public void applyFrom(BaseAdLoader item) {
        setStatus(item.getAdType());
        this.priority = item.getPriority();
    }

    public void setAdIndex(int adIndex) {
        this.adIndex = adIndex;
    }

    public int getCount() {
        return count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getSource() {
        return source;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the live field, so additions go straight into what toMap later copies.
     */
    public HashMap<String, String> getExtras() {
        return extras;
    }

    // ORDER =======================================================================================
    // This record is also the pay order (PaymentManager's interfaces, the pay plugins, the game's pay
    // callbacks): its callers name the same fields as below, so the copy that toMap and the map
    // constructor make of an order keeps them.
    public int payType = 0;
    public int subType = 0;
    public int orderState = 0;
    public String content = "";

    /**
     * Builds the map with toMap and hands it to JSONObject, so every value appears as the string
     * toMap produced; for example, a count of 600 is written as "600", not as a number.
     */
    public static String serialize(AppSettings order) {
        return new JSONObject(toMap(order)).toString();
    }

    /** The result: 0 paid, 1 failed, 2 cancelled; -2 the plugin isn't ready. */
    public int getResultCode() {
        // Reads the same status field as getStatus and getPayResult, which applyFrom also
        // overwrites with the ad type.
        return status;
    }

    public int getPayResult() {
        return status;
    }

    public void setResultCode(int code) {
        // setResultCode, setPayMode and setPayState all write status, so each overwrites the
        // others.
        setStatus(code);
    }

    public void setPayMode(int code) {
        setStatus(code);
    }

    public void setPayState(int code) {
        setStatus(code);
    }

    public void setDescription(String description) {
        // Goes through setStatusMessage, so null becomes "". A later setErrorCode of -1 to -3
        // replaces this text.
        setStatusMessage(description);
    }

    public void setAdLoader(BaseAdLoader loader) {
        // Same as applyFrom: both status and priority change.
        applyFrom(loader);
    }

    /** The pay point (the item's id in the fee table). */
    public int getPayId() {
        // Same field as getOrderType, getPayPoint and setAdIndex, and setOrderType writes it too.
        return adIndex;
    }

    public int getOrderType() {
        return adIndex;
    }

    public int getPayPoint() {
        return adIndex;
    }

    public void setOrderType(int payId) {
        setAdIndex(payId);
    }

    /** The price, in fen. */
    public int getPrice() {
        // Reads count, which getCoin and getAmount also return and setAmount writes.
        return count;
    }

    public int getCoin() {
        return count;
    }

    public int getAmount() {
        return count;
    }

    public void setAmount(int price) {
        setCount(price);
    }

    public String getOrderNumber() {
        // title backs the order number, the session id and the product name alike; setTitle stores
        // null as given.
        return title;
    }

    public String getSessionId() {
        return title;
    }

    public String getProductName() {
        return title;
    }

    public String getCustomInfo() {
        // text backs both this getter and getCoinDesc. Its setter turns null into "", so these
        // return "" rather than null unless the field is written directly.
        return text;
    }

    public String getCoinDesc() {
        return text;
    }

    public String getExtra() {
        // Reads label, which getLevelId also returns.
        return label;
    }

    public String getLevelId() {
        return label;
    }

    /** The order id, which is also the trade id the pay bridge gives out. */
    public String getOrderId() {
        // clickUrl is shared with getTradeId, setOrderId and setUrl. Unlike setText, setClickUrl
        // has no null guard.
        return clickUrl;
    }

    public String getTradeId() {
        return clickUrl;
    }

    public void setOrderId(String orderId) {
        setClickUrl(orderId);
    }

    public void setUrl(String url) {
        setClickUrl(url);
    }

    public float getProgress() {
        // Reads the width field, which the map constructor fills with Float.parseFloat.
        return width;
    }

    /** The plugin (pay type) the order goes to. */
    public int getPayType() {
        return payType;
    }

    /**
     * Same field as getPayType.
     */
    public int getPluginId() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setContent(String content) {
        // Stored as given, with no null guard, unlike setText and setLabel.
        this.content = content;
    }
}
