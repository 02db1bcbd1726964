// Stand-in for the mobile ads service's SDK, which this project does not rebuild: no network, no real ads.
package com.google.android.gms.ads;

public final class AdSize {
    /** A strip as wide as its container and 50dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
