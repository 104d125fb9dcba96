/*
 * Holds a list of "like" ads and a flag that blocks repeat loads. loadAd creates the list if
 * needed, then asks the loader for pageSize ads only while the flag is clear. A non-empty result
 * replaces the list's contents in place, and a failure clears the flag so a later call can retry.
 * After a success the flag stays set, so later calls only log the current size.
 */
package ad.nativeloader;

import app.util.LogUtils;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.ArrayList;
import java.util.List;

public class LikeAdManager {

    private List<NativeAd> likeDataList;
    private boolean loadLike;

    /**
     * Number of ads requested from loadLikeAd on each load.
     */
    private int pageSize = 4;

    public List<NativeAd> getLikeDataList() {
        return likeDataList;
    }

    public void setLikeDataList(List<NativeAd> likeDataList) {
        // A list set here is the same object that a later loadSuccess clears and refills.
        this.likeDataList = likeDataList;
    }

    public boolean isLoadLike() {
        return loadLike;
    }

    public void setLoadLike(boolean loadLike) {
        this.loadLike = loadLike;
    }

    public void loadAd(final NativeAdLoader slotManager) {
        if (likeDataList == null) {
            likeDataList = new ArrayList<>();
        }
        String msg = StringDecoder.decode(new byte[]{}, 97);
        LogUtils.d(StringDecoder.decode(new byte[]{}, 14), msg + likeDataList.size());
        // The flag is set before the request, so a second call made before the result arrives
        // sends no duplicate request.
        if (!loadLike) {
            loadLike = true;
            slotManager.loadLikeAd(pageSize, new NativeAdLoader.AdListLoadListener() {
                @Override
                public void loadSuccess(List<NativeAd> nativeAds) {
                    // A null or empty result leaves both the old list contents and the flag
                    // unchanged.
                    if (nativeAds != null) {
                        if (nativeAds.size() > 0) {
                            // Clearing and refilling keeps the same list object, so callers
                            // holding it from getLikeDataList see the new ads.
                            likeDataList.clear();
                            likeDataList.addAll(nativeAds);
                            LogUtils.d(StringDecoder2.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 3) + likeDataList.size());
                        }
                    }
                }

                @Override
                public void loadFailed(String s) {
                    loadLike = false;
                    LogUtils.d(StringDecoder.decode(new byte[]{}, 239), StringDecoder2.decode(new byte[]{}, 214) + s);
                }
            });
        }
    }
}
