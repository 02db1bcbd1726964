package com.apps.perk.animalorigamimaster2018.CommonUtils;

import android.content.Context;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen timer: startTimer logs once a second how long the screen has been open, until
 * stoptimertask cancels it.
 */
public class Utils {
    private Timer timer;

    public void startTimer(Context context) {
        final String screen = context.getClass().getSimpleName();
        final long startTimeInMillis = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                long seconds = (System.currentTimeMillis() - startTimeInMillis) / 1000;
                Log.d("Timer", screen + " open for " + seconds + "s");
            }
        }, 1000, 1000);
    }

    public void stoptimertask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
