/*
 * React Native native module that shows a Google rewarded video ad to JavaScript. The constructor
 * posts a task to the main thread that creates the ad and starts loading it into rewardedAd.
 * presentRewarded wraps the JS callback in an RNRewardedListener and passes it to showGoogle,
 * which on the main thread either shows the loaded ad or reports failure and starts a new load. Ad
 * lifecycle changes reach JS as device events, and closing the ad replaces rewardedAd with a fresh
 * load so a later show has one ready.
 */
package com.music.global.mx;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import javax.annotation.Nullable;

public class RNRewarded extends ReactContextBaseJavaModule {
    private ReactApplicationContext contextMain;
    private RewardedAd rewardedAd;
    public String googleID;

    /**
     * Emits through the RCTDeviceEventEmitter JS module, so JS listeners subscribed to eventName
     * receive params, which may be null.
     */
    private void sendEvent(ReactContext reactContext,
                           String eventName,
                           @Nullable WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    public RNRewarded (ReactApplicationContext mainContext) {
        super(mainContext);
        contextMain = mainContext;
        // Creation and loading run on the main looper, so rewardedAd is assigned only once this
        // posted task runs, not when the constructor returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run () {
                rewardedAd = createAndLoadRewardedAd();
            }
        });
    }

    /**
     * Builds a new ad for the unit id in string resource googleRewardID and starts an asynchronous
     * load, returning before the load result is known.
     */
    public RewardedAd createAndLoadRewardedAd() {

        RewardedAd googleReward = new RewardedAd(contextMain,
                contextMain.getString(R.string.googleRewardID));

        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d("Advertising", "rewarded loaded google");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                WritableMap params = Arguments.createMap();
                sendEvent(contextMain, "rewardedVideoDidFailToLoad", params);
                Log.d("Advertising", "rewarded failed to load");
            }
        };

        AdRequest adRequest = new AdRequest.Builder().build();

        googleReward.loadAd(adRequest, adLoadCallback);

        return googleReward;
    }


    /**
     * The listener gets onPresented when the user earns the reward, and onFailedToPresent when no
     * ad is loaded or showing fails.
     */
    public void showGoogle(RNRewardedListener eventListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable (){
            @Override
            public void run () {
                if (rewardedAd.isLoaded()) {
                    RewardedAdCallback adCallback = new RewardedAdCallback() {
                        @Override
                        public void onRewardedAdOpened() {
                            WritableMap params = Arguments.createMap();
                            sendEvent(contextMain, "rewardedVideoDidOpen", params);
                        }

                        @Override
                        public void onRewardedAdClosed() {
                            // A shown RewardedAd cannot be shown again, so closing triggers a new
                            // load for the next call.
                            rewardedAd = createAndLoadRewardedAd();
                            WritableMap params = Arguments.createMap();
                            sendEvent(contextMain, "rewardedVideoDidClose", params);
                        }

                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // Success is reported on reward, not on opening, so closing early
                            // reports nothing.
                            eventListener.onPresented();
                        }

                        @Override
                        public void onRewardedAdFailedToShow(int errorCode) {
                            eventListener.onFailedToPresent();
                            WritableMap params = Arguments.createMap();
                            // Show failures reuse the load-failure event name, so JS cannot tell
                            // the two apart.
                            sendEvent(contextMain, "rewardedVideoDidFailToLoad", params);
                        }
                    };

                    rewardedAd.show(getCurrentActivity(), adCallback);
                } else {
                    eventListener.onFailedToPresent();
                    // Starts another load so a later call may find an ad ready.
                    rewardedAd = createAndLoadRewardedAd();
                    Log.d("Advertising", "rewarded isn't loaded yet");
                }
            }
        });
    }

    /**
     * successCallback runs with true only when a reward is earned; a failure never invokes it, so
     * JS learns of failures only through events.
     */
    @ReactMethod
    public void presentRewarded(Callback successCallback) {
        showGoogle(new RNRewardedListener() {
            @Override
            public void onPresented() { 
                successCallback.invoke(true);
            }

            @Override
            public void onFailedToPresent() {}
        });
    }

    @Override
    public String getName() {
        // JS reaches this module as NativeModules.RNRewarded.
        return "RNRewarded";
    }
}
