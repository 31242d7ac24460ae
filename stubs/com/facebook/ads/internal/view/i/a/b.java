// Stand-in for the Audience Network SDK's video view plug-in: attached with a(view), detached with
// b(view).
package com.facebook.ads.internal.view.i.a;

import com.facebook.ads.internal.view.i.a_2;

public interface b {
    void a(a_2 videoView);

    void b(a_2 videoView);
}
