// React Native stand-in.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        // Gives a map with no put methods, unlike React Native's.
        return new WritableMap() {};
    }
}
