// React Native stand-in.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ReactContext extends ContextWrapper {
    private Object jsModule;
    Activity currentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    public void setJSModule(Object module) {
        jsModule = module;
    }

    public <T> T getJSModule(Class<T> type) {
        return type.cast(jsModule);
    }

    public void onHostResume(Activity activity) {
        // Only stores the activity; React Native also notifies lifecycle listeners.
        currentActivity = activity;
    }
}
