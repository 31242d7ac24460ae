/*
 * Walks ANAMInterstitial through a preload, a show, a fallback to the second network, a "Fail"
 * finish tag and a double failure. At each step it checks RequestFail and RequestFlag, the
 * activities started and the log lines written. The ad classes post every load answer and show
 * callback to the main looper, so nothing arrives until the test runs looper tasks. The state each
 * step starts from is whatever the earlier steps left behind. Emptying an id in
 * AllAdvertisementKey makes the next request that uses it fail.
 */
package com.pelbevex.otgforallandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** One walk through the helper's jobs in order, since all its state is static. */
@RunWith(RobolectricTestRunner.class)
public class ANAMInterstitialTest {

    private final Activity screen = Robolectric.buildActivity(AudioActivity.class).setup().get();
    private final ShadowActivity started = shadowOf(screen);
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private int logs(String tag, String message) {
        // ShadowLog keeps every entry logged during the test, so counts are cumulative and each
        // step expects the running total, not what that step added.
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private void assertStartedDestination() {
        // getNextStartedActivity removes the intent it returns, so each check consumes one start,
        // and a later assertNull sees only starts made after it.
        assertEquals(AudioActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preloadsShowsFallsBackAndMovesOn() {
        String placement = AllAdvertisementKey.BG_Intertitial_KEY;
        String unit = AllAdvertisementKey.AM_INTERTITIAL;
        try {
            // 1. Preload: one request, and none more while it is pending.
            ANAMInterstitial.loadANAMInterstitialAdLoaded(screen, screen, AudioActivity.class, "");
            assertEquals("Req", ANAMInterstitial.RequestFail);
            assertTrue(ANAMInterstitial.RequestFlag);
            // This call comes while the first load is still queued; a single "Add Loaded" after
            // idle shows that no second request went out.
            ANAMInterstitial.loadANAMInterstitialAdLoaded(screen, screen, AudioActivity.class, "");
            looper.idle();
            assertEquals(1, logs("FB", "Add Loaded"));
            assertEquals("Loaded", ANAMInterstitial.RequestFail);
            assertEquals(false, ANAMInterstitial.RequestFlag);

            // 2. Show and move on: the dismissal starts the destination and asks again.
            ANAMInterstitial.loadANAMInterstitialAd(screen, screen, AudioActivity.class, "");
            // show() posts the displayed callback and then the dismissed callback; each runOneTask
            // runs one of them, so the dismissal runs on the second.
            looper.runOneTask();
            looper.runOneTask();
            assertEquals("Close", ANAMInterstitial.RequestFail);
            assertStartedDestination();
            // Runs the load asked for on dismissal, which gives the second "Add Loaded".
            looper.idle();
            assertEquals(2, logs("FB", "Add Loaded"));

            // 3. Fall back: the next request fails, AdMob fills and is shown; its close moves on.
            AllAdvertisementKey.BG_Intertitial_KEY = "";
            ANAMInterstitial.loadANAMInterstitialAd(screen, screen, AudioActivity.class, "");
            // The ad loaded in step 2 is shown first; the request after its close fails on the
            // empty placement, and the second network's ad loads.
            looper.idle();
            assertStartedDestination();
            assertEquals(1, logs("FB", "Add Error"));
            assertEquals(1, logs("AM", "Add Loaded"));
            ANAMInterstitial.loadANAMInterstitialAd(screen, screen, AudioActivity.class, "");
            looper.idle();
            assertStartedDestination();
            assertEquals(2, logs("FB", "Add Error"));
            assertEquals(2, logs("AM", "Add Loaded"));

            // 4. Finish tag "Fail": the close starts nothing and asks for nothing.
            ANAMInterstitial.loadANAMInterstitialAd(screen, screen, AudioActivity.class, "Fail");
            looper.idle();
            // Nothing was started and no further error was logged, so the close under "Fail" sent
            // no request.
            assertNull(started.getNextStartedActivity());
            assertEquals(2, logs("FB", "Add Error"));

            // 5. With nothing pending, a show call requests as the preload does.
            AllAdvertisementKey.BG_Intertitial_KEY = placement;
            ANAMInterstitial.loadANAMInterstitialAd(screen, screen, AudioActivity.class, "");
            // "Req" appears right after the call, before any looper task runs, so the show call
            // itself sent the request.
            assertEquals("Req", ANAMInterstitial.RequestFail);
            looper.idle();
            assertEquals(3, logs("FB", "Add Loaded"));

            // 6. When both networks fail, the next call asks again.
            AllAdvertisementKey.BG_Intertitial_KEY = "";
            AllAdvertisementKey.AM_INTERTITIAL = "";
            ANAMInterstitial.loadANAMInterstitialAd(screen, screen, AudioActivity.class, "");
            looper.idle();
            assertEquals(3, logs("FB", "Add Error"));
            assertEquals(1, logs("AM", "Add Error"));
            ANAMInterstitial.loadANAMInterstitialAd(screen, screen, AudioActivity.class, "");
            // After both networks failed, this call sends a new request at once.
            assertEquals("Req", ANAMInterstitial.RequestFail);
            looper.idle();
            assertEquals(4, logs("FB", "Add Error"));
        } finally {
            // The ids are static, so restoring them here, even when an assertion fails, keeps
            // later tests from starting with emptied ids.
            AllAdvertisementKey.BG_Intertitial_KEY = placement;
            AllAdvertisementKey.AM_INTERTITIAL = unit;
        }
    }
}
