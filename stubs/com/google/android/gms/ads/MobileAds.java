// Stand-in for the mobile ads service's SDK, which this project does not rebuild: no network, no real ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
