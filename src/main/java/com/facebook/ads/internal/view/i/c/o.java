/*
 * Draws a thin horizontal bar that follows video playback. Attaching through a(a_2) registers four
 * subscribers on the video's event bus: progress and seek events both call updateProgress with the
 * video's current position, a pause cancels the running animation, and completion snaps the bar
 * back to zero. Progress is kept on a 0 to 10000 scale, and each update animates linearly over at
 * most 250 ms toward where playback will be, so the bar moves smoothly between events. b(a_2)
 * removes the subscribers again, and a() stops the animation and drops the bar and video
 * references.
 */
package com.facebook.ads.internal.view.i.c;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.w.b.x;

import java.util.concurrent.atomic.AtomicInteger;

public class o extends RelativeLayout implements com.facebook.ads.internal.view.i.a.b {

  private static final int DEFAULT_HEIGHT = (int) (6.0f * x.b);

  private ProgressBar progressBar;
  /**
   * The one animator currently driving the bar; every update or reset cancels and replaces it
   * through stopAnimation.
   */
  private ObjectAnimator progressAnimator;
  /**
   * Last position in milliseconds that an animation started from; updateProgress skips any
   * position that is not beyond it.
   */
  private AtomicInteger lastPosition;
  /**
   * Set only while attached; the subscribers read duration and position from it and do nothing
   * when it is null.
   */
  @Nullable
  private a_2 videoView;

  public o(Context context) {
    this(context, DEFAULT_HEIGHT, 0xff4080ff);
  }

  public o(Context context, int height, int color) {
    super(context);

    // -1 means no position animated yet, so the first progress event at position 0 still passes
    // the check in updateProgress.
    lastPosition = new AtomicInteger(-1);

    progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
    progressBar.setLayoutParams(layoutParams);

    // Must run after progressBar is created, because it installs the drawable on that bar.
    setProgressBarColor(color);

    // A 10000 range lets updateProgress express position as hundredths of a percent of the
    // duration.
    progressBar.setMax(10000);

    addView(progressBar);
  }

  /**
   * Only the progress layer gets the colour; the background and secondary progress are
   * transparent. The ScaleDrawable scales width by the bar's level from the start edge and, with
   * -1, leaves height unscaled, which is how the coloured part grows with progress. It can be
   * called again later to recolour a bar that is already built.
   */
  public void setProgressBarColor(int color) {
    ColorDrawable backgroundColor = new ColorDrawable(Color.TRANSPARENT);
    ColorDrawable secondaryProgressColor = new ColorDrawable(Color.TRANSPARENT);
    ColorDrawable progressColor = new ColorDrawable(color); // playback progress
    ScaleDrawable progressScaleDrawable = new ScaleDrawable(
        progressColor, Gravity.START, 1, -1);
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{
        backgroundColor,
        secondaryProgressColor,
        progressScaleDrawable
    });
    // These ids tell ProgressBar which layer to treat as background, secondary progress and
    // primary progress.
    layerDrawable.setId(0, android.R.id.background);
    layerDrawable.setId(1, android.R.id.secondaryProgress);
    layerDrawable.setId(2, android.R.id.progress);

    progressBar.setProgressDrawable(layerDrawable);
  }


  /**
   * The old animation is stopped before the checks, so an ignored event still freezes the bar
   * where it is.
   */
  static void updateProgress(o view, int duration, int positionInMillis) {
    view.stopAnimation();

    // Repeated events at the same position return here. So does any position below the last one,
    // such as a backward seek, until resetProgress sets the mark to 0.
    if (view.lastPosition.get() >= positionInMillis) {
      return;
    }

    // Also stops at the end of playback and when duration is 0, which keeps the division below
    // from dividing by zero.
    if (duration <= positionInMillis) {
      return;
    }

    // Long maths, so 10000 * position does not overflow on long videos. Example: 3000 of 12000 ms
    // gives 2500, end 3250 ms gives 2708.
    int startProgress = (int) (10000L * positionInMillis / duration);
    int endProgress = (int) (10000L * Math.min(positionInMillis + 250, duration) / duration);
    view.progressAnimator =
        ObjectAnimator.ofInt(view.progressBar, "progress", startProgress, endProgress);
    // Runs no longer than the time left; for example, 11900 of 12000 ms gives a 100 ms animation.
    view.progressAnimator.setDuration(Math.min(250, duration - positionInMillis));
    view.progressAnimator.setInterpolator(new LinearInterpolator());
    view.progressAnimator.start();
    // Recorded only once an animation has actually started, so skipped events never move the mark.
    view.lastPosition.set(positionInMillis);
  }

  /**
   * Does nothing when no animator exists; otherwise it cancels the animator and detaches its
   * target so the animator no longer refers to the bar.
   */
  private void stopAnimation() {
    if (progressAnimator != null) {
      progressAnimator.cancel();
      progressAnimator.setTarget(null);
      progressAnimator = null;
      progressBar.clearAnimation();
    }
  }

  /**
   * Sets the bar to 0 through a zero-length animator and sets the mark to 0, so afterwards only
   * positions above 0 start a new animation.
   */
  static void resetProgress(o view) {
    view.stopAnimation();
    view.progressAnimator = ObjectAnimator.ofInt(view.progressBar, "progress", 0, 0);
    view.progressAnimator.setDuration(0);
    view.progressAnimator.setInterpolator(new LinearInterpolator());
    view.progressAnimator.start();
    view.lastPosition.set(0);
  }

  /**
   * Releases the bar and the video; after this the view holds no animator either.
   */
  public void a() {
    stopAnimation();
    progressBar = null;
    videoView = null;
  }

  @Override
  public void a(a_2 videoView) {
    // The reference is kept so the progress, seek and completion handlers can read duration and
    // position from it.
    this.videoView = videoView;
    videoView.getEventBus()
        .a(pauseSubscriber, seekSubscriber, progressSubscriber, completeSubscriber);
  }

  @Override
  public void b(a_2 videoView) {
    // Unsubscribes the same four handlers that a(a_2) registered.
    videoView.getEventBus()
        .b(progressSubscriber, seekSubscriber, pauseSubscriber, completeSubscriber);
    this.videoView = null;
  }

  private com.facebook.ads.internal.o.f progressSubscriber =
      new com.facebook.ads.internal.view.i.b.p() {
    @Override
    public void a(com.facebook.ads.internal.view.i.b.o progressEvent) {
      // Reads the position from the video rather than from the event, so progress and seek share
      // one path.
      if (o.this.videoView != null) {
        o.updateProgress(
            o.this, o.this.videoView.getDuration(), o.this.videoView.getCurrentPositionInMillis());
      }
    }
  };

  private com.facebook.ads.internal.o.f pauseSubscriber =
      new com.facebook.ads.internal.view.i.b.j() {
    @Override
    public void a(com.facebook.ads.internal.view.i.b.i pauseEvent) {
      // Cancels without moving the bar, so it stays where the last animation left it.
      o.this.stopAnimation();
    }
  };

  private com.facebook.ads.internal.o.f seekSubscriber =
      new com.facebook.ads.internal.view.i.b.l() {
    @Override
    public void a(com.facebook.ads.internal.view.i.b.k seekEvent) {
      if (o.this.videoView != null) {
        o.updateProgress(
            o.this, o.this.videoView.getDuration(), o.this.videoView.getCurrentPositionInMillis());
      }
    }
  };

  private com.facebook.ads.internal.o.f completeSubscriber =
      new com.facebook.ads.internal.view.i.b.d() {
    @Override
    public void a(com.facebook.ads.internal.view.i.b.c completeEvent) {
      // The reset happens only while attached to a video.
      if (o.this.videoView != null) {
        o.resetProgress(o.this);
      }
    }
  };
}
