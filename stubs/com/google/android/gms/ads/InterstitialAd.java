// Stand-in for the ad service's com.google.android.gms.ads.InterstitialAd (not served here, not
// rebuilt): it never loads an ad, so b() (is it loaded) answers false and c() (show) does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }
}
