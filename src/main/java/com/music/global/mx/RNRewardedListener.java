/*
 * Callbacks showGoogle uses to report a rewarded ad's reward or failure.
 */
package com.music.global.mx;

interface RNRewardedListener {
    void onPresented();
    void onFailedToPresent();
}
