// Stand-in for the ad service's com.google.android.gms.ads.AdRequest (not served here, not
// rebuilt): a request that carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest a() {
            return new AdRequest();
        }

        public AdRequest build() {
            return new AdRequest();
        }

        public Builder c(String testDevice) {
            return this;
        }
    }
}
