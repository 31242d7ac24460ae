// Stand-in for the Audience Network SDK's video seek event.
package com.facebook.ads.internal.view.i.b;

public class k {
}
