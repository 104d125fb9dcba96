package com.channel;

/**
 * Stand-in for the SDK native library's ad-channel rules, which aren't in the tree and can't be had: it knows no
 * channel whose ad is to be closed before it opens again.
 */
public final class ChannelPolicy {

    private ChannelPolicy() {
    }

    public static boolean shouldCloseBeforeOpen(String channelId) {
        return false;
    }
}
