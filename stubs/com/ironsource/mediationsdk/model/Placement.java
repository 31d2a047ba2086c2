// Stand-in for the ironSource SDK (an ad service, not here): see README.
package com.ironsource.mediationsdk.model;

/** A rewarded-video placement as the dashboard defines it. */
public class Placement {
    private final String rewardName;
    private final int rewardAmount;
    private final boolean capped;

    public Placement(String rewardName, int rewardAmount, boolean capped) {
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.capped = capped;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public boolean isCapped() {
        return capped;
    }
}
