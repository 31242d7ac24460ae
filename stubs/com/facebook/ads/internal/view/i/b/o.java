// Stand-in for the Audience Network SDK's video progress event.
package com.facebook.ads.internal.view.i.b;

public class o {
}
