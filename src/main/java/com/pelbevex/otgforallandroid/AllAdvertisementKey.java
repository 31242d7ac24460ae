/*
 * Holds the ad unit and placement identifiers as mutable public static strings that the ad code
 * reads. The AM_ names and MEDIUM_RECTANGLE go to AdMob, and the BG_ names go to Audience Network.
 */
package com.pelbevex.otgforallandroid;

public class AllAdvertisementKey {

    public static String MEDIUM_RECTANGLE = "YOUR_ADMOB_MEDIUM_RECTANGLE_UNIT_ID";
    public static String AM_INTERTITIAL = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String AM_BANNER_ON_HOME = "YOUR_ADMOB_HOME_BANNER_UNIT_ID";

    public static String BG_Native_KEY = "YOUR_FB_NATIVE_PLACEMENT_ID";
    public static String BG_Native_Banner = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public static String BG_Intertitial_KEY = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String BG_BANNER_ON_HOME = "YOUR_FB_HOME_BANNER_PLACEMENT_ID";

    public static String TestDeviceFB = "";
    /**
     * Added as a test device to every AdMob request built in this code.
     */
    public static String TestDeviceID = "YOUR_TEST_DEVICE_ID";

}
