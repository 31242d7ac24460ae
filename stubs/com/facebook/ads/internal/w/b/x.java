// Stand-in for the Audience Network SDK's display helper: b is the display's density.
package com.facebook.ads.internal.w.b;

import android.content.res.Resources;

public class x {
    public static final float b = Resources.getSystem().getDisplayMetrics().density;
}
