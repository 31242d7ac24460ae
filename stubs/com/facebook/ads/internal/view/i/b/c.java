// Stand-in for the Audience Network SDK's video complete event.
package com.facebook.ads.internal.view.i.b;

public class c {
}
