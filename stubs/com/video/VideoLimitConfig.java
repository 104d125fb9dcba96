package com.video;

/**
 * Stand-in for the SDK native library's video limit, which isn't in the tree and can't be had: it knows no limit
 * on the reward videos a player may open (0).
 */
public final class VideoLimitConfig {

    private VideoLimitConfig() {
    }

    public static int getVideoLimit() {
        return 0;
    }
}
