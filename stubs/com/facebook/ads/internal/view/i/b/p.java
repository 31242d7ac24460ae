// Stand-in for the Audience Network SDK's subscriber to video progress events.
package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

public abstract class p extends f<o> {

    public p() {
        super(o.class);
    }
}
