// Stand-in for the ad service's com.google.android.gms.ads.MobileAds (not served here, not
// rebuilt): initialising it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void a(Context context, String appId) {
    }
}
