// Stand-in for the Audience Network SDK's video view: it carries the event bus that its plug-ins
// subscribe to; what plays the video sets its duration and position.
package com.facebook.ads.internal.view.i;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.internal.o.e;

public class a_2 extends FrameLayout {

    private final e eventBus = new e();
    private int duration;
    private int position;

    public a_2(Context context) {
        super(context);
    }

    public e getEventBus() {
        return eventBus;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPositionInMillis() {
        return position;
    }

    public void setPlayback(int durationMillis, int positionMillis) {
        duration = durationMillis;
        position = positionMillis;
    }
}
