/*
 * Drives the progress view `o` through a video view's event bus and checks the progress of its
 * first child, a ProgressBar, as events arrive and the main looper's clock moves. play() sets the
 * duration and position that a_2 reports and then publishes one event, and advance() moves time
 * forward. The expected values fit position over duration on a 0 to 10000 scale.
 */
package com.facebook.ads.internal.view.i.c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.Looper;
import android.widget.ProgressBar;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.k;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoProgressBarTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final a_2 video = new a_2(context);
    private final o bar = new o(context);
    private final ProgressBar progressBar = (ProgressBar) bar.getChildAt(0);

    /** Does the host's part: the video is at position of duration ms, and it publishes the event. */
    private void play(Object event, int duration, int position) {
        // This is set before publishing because e.c calls each subscriber at once on the caller's
        // thread, so a subscriber reading the view sees these values.
        video.setPlayback(duration, position);
        video.getEventBus().c(event);
    }

    private void advance(long millis) {
        // Robolectric's paused main looper runs a task only when its time has come; idleFor moves
        // the clock by millis and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void progressEventsAnimateTheBar() {
        bar.a(video);
        play(new com.facebook.ads.internal.view.i.b.o(), 12000, 3000);
        advance(250);
        // 3000 of 12000 ms gives 2500, and 250 ms more of 12000 adds about 208, so the expected
        // value is 2708.
        assertEquals(2708, progressBar.getProgress());
        play(new com.facebook.ads.internal.view.i.b.o(), 12000, 3000);
        // A repeated event at the same position is expected not to move the bar back to 2500.
        assertEquals(2708, progressBar.getProgress());
        play(new com.facebook.ads.internal.view.i.b.o(), 300000, 250000);
        // 250000 of 300000 gives 8333 at once, before any time is advanced.
        assertEquals(8333, progressBar.getProgress());
        advance(250);
        // 250 ms of 300000 adds about 8, so the expected value is 8341.
        assertEquals(8341, progressBar.getProgress());
    }

    @Test
    public void seekMovesPauseStopsCompleteResets() {
        bar.a(video);
        play(new k(), 12000, 6000);
        advance(250);
        // The seek to 6000 of 12000 gives 5000, and 250 ms adds 208.
        assertEquals(5208, progressBar.getProgress());
        play(new k(), 12000, 9000);
        play(new i(), 12000, 9000);
        advance(250);
        // 9000 of 12000 gives 7500; after the pause event, the 250 ms are expected to add nothing.
        assertEquals(7500, progressBar.getProgress());
        play(new c(), 12000, 12000);
        // The complete event is expected to reset the bar to 0, even though the position equals
        // the duration.
        assertEquals(0, progressBar.getProgress());
    }

    @Test
    public void detachedBarIgnoresEvents() {
        bar.a(video);
        bar.b(video);
        play(new com.facebook.ads.internal.view.i.b.o(), 12000, 3000);
        advance(250);
        // After b(video), published events are expected to leave the bar at its initial 0.
        assertEquals(0, progressBar.getProgress());
    }

    @Test
    public void setProgressBarColorColoursTheProgressLayer() {
        bar.setProgressBarColor(Color.RED);
        // The progress drawable is expected to be a LayerDrawable whose android.R.id.progress
        // layer is a ScaleDrawable wrapping a ColorDrawable.
        ScaleDrawable progress = (ScaleDrawable) ((LayerDrawable) progressBar.getProgressDrawable())
                .findDrawableByLayerId(android.R.id.progress);
        assertEquals(Color.RED, ((ColorDrawable) progress.getDrawable()).getColor());
    }
}
