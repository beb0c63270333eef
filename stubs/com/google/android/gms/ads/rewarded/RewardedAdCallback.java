// Google Mobile Ads stand-in.
package com.google.android.gms.ads.rewarded;

/**
 * An abstract class in the ads library, an interface here.
 */
public interface RewardedAdCallback {
    void onRewardedAdOpened();

    void onRewardedAdClosed();

    void onUserEarnedReward(RewardItem reward);

    void onRewardedAdFailedToShow(int errorCode);
}
