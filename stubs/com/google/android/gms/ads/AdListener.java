// Stand-in for the ad service's com.google.android.gms.ads.AdListener (not served here, not
// rebuilt): the callbacks that the app overrides, under the names it uses. None is ever called.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void J() {
    }
}
