// Stand-in for the Audience Network SDK's video pause event.
package com.facebook.ads.internal.view.i.b;

public class i {
}
