package app.ads.banner;

/** The last ad the game opened and when: the facade ignores the same open again within a second. */
public class AdOpenRecord {

    public String adId;
    public long openTime;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }
}
