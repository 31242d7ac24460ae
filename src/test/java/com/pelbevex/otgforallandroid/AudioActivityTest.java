/*
 * Starts the app as the launcher would, through AppLauncher.start, which also runs the queued main
 * looper tasks so both ad loads have answered before any check. It then checks what the banner
 * container holds for each mix of empty and set ad ids. The ad classes fail a load for an empty id
 * and fill for any other, so emptying BG_Native_KEY or MEDIUM_RECTANGLE picks the outcome. It also
 * checks the check box logging and that AppPrefs reads back what it stored.
 */
package com.pelbevex.otgforallandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {

    /**
     * JUnit builds a new instance for each test, so these fields capture the ids before that test
     * changes them, and restoreKeys puts them back afterwards.
     */
    private final String nativeKey = AllAdvertisementKey.BG_Native_KEY;
    private final String rectangleKey = AllAdvertisementKey.MEDIUM_RECTANGLE;

    @After
    public void restoreKeys() {
        AllAdvertisementKey.BG_Native_KEY = nativeKey;
        AllAdvertisementKey.MEDIUM_RECTANGLE = rectangleKey;
    }

    @Test
    public void opensFromLauncherWithPlaceholderWhileNoAdFills() throws Exception {
        AllAdvertisementKey.BG_Native_KEY = "";
        AllAdvertisementKey.MEDIUM_RECTANGLE = "";
        Activity activity = AppLauncher.start();
        assertTrue(activity instanceof AudioActivity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.codec_cb).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.echo_cb).getVisibility());
        FrameLayout container = (FrameLayout) activity.findViewById(R.id.BannerContainer);
        // With both loads failing, the container is expected to hold only the placeholder image,
        // still visible.
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
        assertEquals(R.id.imgFreeApp, container.getChildAt(0).getId());
    }

    @Test
    public void nativeAdFillsTheSlot() throws Exception {
        Activity activity = AppLauncher.start();
        FrameLayout container = (FrameLayout) activity.findViewById(R.id.BannerContainer);
        assertEquals(2, container.getChildCount());
        View ad = container.getChildAt(1);
        // The native ad view is 300 dp tall, and render truncates the pixel height to an int,
        // hence the tolerance of 1.
        assertEquals(300 * activity.getResources().getDisplayMetrics().density, ad.getHeight(), 1);
        assertEquals(View.GONE, activity.findViewById(R.id.imgFreeApp).getVisibility());
    }

    @Test
    public void mediumRectangleFillsWhenNativeAdFails() throws Exception {
        AllAdvertisementKey.BG_Native_KEY = "";
        AudioActivity activity = (AudioActivity) AppLauncher.start();
        FrameLayout container = (FrameLayout) activity.findViewById(R.id.BannerContainer);
        // No placeholder is expected here: the AdView is the container's only child, and the
        // activity's background view is hidden.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, activity.background.getVisibility());
    }

    @Test
    public void checkBoxesLogWhichIsTicked() throws Exception {
        Activity activity = AppLauncher.start();
        ((CheckBox) activity.findViewById(R.id.codec_cb)).setChecked(true);
        assertEquals("Codec Checked", ShadowLog.getLogsForTag("CODEC").get(0).msg);
        ((CheckBox) activity.findViewById(R.id.codec_cb)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.echo_cb)).setChecked(true);
        // Unticking codec adds no CODEC entry, so the list still holds only the first one.
        assertEquals(1, ShadowLog.getLogsForTag("CODEC").size());
        assertEquals("Echo Checked", ShadowLog.getLogsForTag("ECHO").get(0).msg);
    }

    @Test
    public void appPrefsReadsBackWhatWasSet() {
        Context context = RuntimeEnvironment.getApplication();
        // An empty string is returned while nothing has been stored yet.
        assertEquals("", new AppPrefs(context).getIsFirstTimeLoading());
        new AppPrefs(context).setIsFirstTimeLoading("no");
        assertEquals("no", new AppPrefs(context).getIsFirstTimeLoading());
        // A fresh AppPrefs instance reads the value back, so it lives under isFirstTimeLoading in
        // the "USER PREFS" shared preferences, not in the object.
        assertEquals("no", context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE)
                .getString("isFirstTimeLoading", null));
    }
}
