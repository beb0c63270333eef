// Google Mobile Ads stand-in: it loads when a network is active and shows at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private final Context context;
    private boolean loaded;

    /**
     * The ad unit id is ignored here.
     */
    public RewardedAd(Context context, String adUnitId) {
        this.context = context;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(context.getMainLooper()).post(() -> {
            loaded = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo() != null;
            if (loaded) callback.onRewardedAdLoaded();
            else callback.onRewardedAdFailedToLoad(2); // network error
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls open, reward and close at once, unlike a real ad, which waits for the user.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (activity == null) {
            callback.onRewardedAdFailedToShow(3); // not in the foreground
            return;
        }
        loaded = false; // shown once
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem());
        callback.onRewardedAdClosed();
    }
}
