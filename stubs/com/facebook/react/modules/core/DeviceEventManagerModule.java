// React Native stand-in.
package com.facebook.react.modules.core;

/**
 * A class in React Native, an interface here.
 */
public interface DeviceEventManagerModule {
    interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
