package com.apps.perk.animalorigamimaster2018;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app's screen under Robolectric, as the host starts it, and prints what it shows.
 * Surefire's default patterns skip this class: run it with
 * mvn test -Dtest=RunDetailActivity -Dvalue=N
 */
@RunWith(RobolectricTestRunner.class)
public class RunDetailActivity {
    @Test
    public void run() {
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra("value", Integer.parseInt(System.getProperty("value", "0")));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Page " + text(activity, R.id.textone) + " of " + text(activity, R.id.textthree)
                + "; Previous " + shown(activity, R.id.previous) + ", Next " + shown(activity, R.id.next)
                + "; banner " + shown(activity, R.id.adlayout));
    }

    private static String text(DetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String shown(DetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }
}
