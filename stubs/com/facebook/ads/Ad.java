// Stand-in for the Audience Network SDK's ad type; the real SDK is not used here.
package com.facebook.ads;

public interface Ad {
}
