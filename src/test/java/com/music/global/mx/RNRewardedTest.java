/*
 * Checks, in order, what RNRewarded emits and calls back when built through RNRewardedPackage
 * under Robolectric. start builds the context React Native would build, with a resumed activity
 * only when asked. Ad loads are posted to the main looper, so tests call idle after creating the
 * module and after each ask. JUnit gives each test a new instance, so heard starts empty.
 */
package com.music.global.mx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RNRewardedTest {
    // What JavaScript receives and what the listener hears, in order.
    private final List<Object> heard = new ArrayList<>();

    // Does what React Native does: hands in JavaScript's emitter and the current activity.
    static List<NativeModule> start(RCTDeviceEventEmitter javaScript, boolean inForeground) {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.setJSModule(javaScript);
        // Without onHostResume the context's current activity stays null, which the tests that
        // pass false rely on.
        if (inForeground) context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        return new RNRewardedPackage().createNativeModules(context);
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as ad loads, so their callbacks happen
        // before the next line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RNRewarded module(boolean inForeground) {
        // This emitter keeps only event names and drops the data.
        return (RNRewarded) start((name, data) -> heard.add(name), inForeground).get(0);
    }

    // The example, out of the default run: mvn test -Dtest='RNRewardedTest$Example'
    @RunWith(RobolectricTestRunner.class)
    public static class Example {
        @Test
        public void run() {
            RNRewarded module = (RNRewarded) start((name, data) -> System.out.println("event " + name), true).get(0);
            idle();
            module.presentRewarded(args -> System.out.println("callback " + args[0]));
            idle();
        }
    }

    @Test
    public void packageGivesTheModuleNamedRNRewarded() {
        // A null emitter is enough here: the module is only named, and no idle runs any posted
        // work.
        assertEquals("RNRewarded", start(null, true).get(0).getName());
    }

    @Test
    public void withNoNetworkJavaScriptHearsTheFailureToLoadAndTheNextAskLoadsAgain() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo active = network.getActiveNetworkInfo();
        // With no active network the load fails on the first idle; the saved info is put back next
        // so later loads succeed.
        shadowOf(network).setActiveNetworkInfo(null);
        RNRewarded module = module(true);
        idle();
        shadowOf(network).setActiveNetworkInfo(active);
        module.presentRewarded(args -> heard.add(args[0]));
        idle();
        // Per the expected list, the first ask adds nothing to heard and the load it leaves to the
        // idle succeeds, so this second ask shows the ad: open, the callback's true, close.
        module.presentRewarded(args -> heard.add(args[0]));
        idle();
        assertEquals(List.of("rewardedVideoDidFailToLoad", "rewardedVideoDidOpen", true, "rewardedVideoDidClose"), heard);
    }

    @Test
    public void presentRewardedCallsBackTrueAndLoadsTheNextAd() {
        RNRewarded module = module(true);
        idle();
        module.presentRewarded(args -> heard.add(args[0]));
        idle();
        // A successful load emits nothing, so heard begins with the open event.
        assertEquals(List.of("rewardedVideoDidOpen", true, "rewardedVideoDidClose"), heard);
        heard.clear();
        module.presentRewarded(args -> heard.add(args[0]));
        idle();
        // Index 1 is the callback's value; true again means the next ad had loaded after the first
        // show.
        assertEquals(true, heard.get(1));
    }

    @Test
    public void showGoogleFailsWhenNotInForeground() {
        RNRewardedListener listener = new RNRewardedListener() {
            public void onPresented() { heard.add("presented"); }
            public void onFailedToPresent() { heard.add("failed"); }
        };
        RNRewarded module = module(false);
        idle();
        module.showGoogle(listener);
        idle();
        // The listener's failure is expected before the emitted rewardedVideoDidFailToLoad.
        assertEquals(List.of("failed", "rewardedVideoDidFailToLoad"), heard);
    }
}
