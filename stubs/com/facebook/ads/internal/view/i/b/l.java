// Stand-in for the Audience Network SDK's subscriber to video seek events.
package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

public abstract class l extends f<k> {

    public l() {
        super(k.class);
    }
}
