package com.mbridge.msdk.out;

/** Stand-in for the Mintegral SDK's reward of a closed video, which can't be had. */
public class RewardInfo {

    public final boolean completeView;
    public final String rewardName;
    public final String rewardAmount;

    public RewardInfo(boolean completeView, String rewardName, String rewardAmount) {
        this.completeView = completeView;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
    }

    public boolean isCompleteView() {
        return completeView;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }
}
