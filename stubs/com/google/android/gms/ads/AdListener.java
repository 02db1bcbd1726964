// Stand-in for the mobile ads service's SDK, which this project does not rebuild: no network, no real ads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
