package com.qq.e.ads.cfg;

/** Stand-in for the GDT (Tencent ads) SDK's video settings of an ad, which can't be had. */
public class VideoOption {

    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
    }

    public boolean autoPlayMuted = true;
    public boolean detailPageMuted;
    public int autoPlayPolicy = AutoPlayPolicy.WIFI;
    public boolean enableDetailPage = true;
    public boolean needCoverImage = true;
    public boolean needProgressBar = true;

    public static class Builder {
        public final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public Builder setEnableDetailPage(boolean enable) {
            option.enableDetailPage = enable;
            return this;
        }

        public Builder setNeedCoverImage(boolean need) {
            option.needCoverImage = need;
            return this;
        }

        public Builder setNeedProgressBar(boolean need) {
            option.needProgressBar = need;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
