package com.qq.e.ads.rewardvideo;

/** Stand-in for the GDT (Tencent ads) SDK's reward check data (user id, custom data), which can't be had. */
public class ServerSideVerificationOptions {

    public String userId;
    public String customData;

    public static class Builder {
        public final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public Builder setCustomData(String data) {
            options.customData = data;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
