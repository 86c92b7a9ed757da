// Stand-in for AppLovin MAX: the reward a rewarded ad grants.
package com.applovin.mediation;

public final class MaxReward {

    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + label;
    }
}
