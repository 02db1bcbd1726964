/*
 * Robolectric tests for DetailActivity, each starting it through open with the step-set index in
 * the "value" extra. The helpers text, shown and click read the counters and button visibility and
 * drive the pager, and assertPage checks all of them against one expected page. The tests cover
 * paging, sharing with storage granted or denied, leaving by the back control or key, the banner,
 * and the screen timer's thread. The share tests depend on the order tap, answer the permission
 * screen, then awaitShare, and they all read the same file from sharedFile.
 */
package com.apps.perk.animalorigamimaster2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    /**
     * setup runs create, start and resume. Idling the main looper afterwards runs work posted
     * during them, such as AdView.loadAd's onAdLoaded post, so the banner state has settled before
     * any assertion.
     */
    private static ActivityController<DetailActivity> open(int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("value", value);
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Robolectric draws no frames: let the pager's scroll animation run out, then draw one
        // frame, in which the pager scrolls to where the animation ends.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View window = activity.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Counter, current page and buttons, as the screen shows them. */
    private static void assertPage(Activity activity, int page, int count, boolean previous, boolean next) {
        // ViewPager items are zero-based and the counter is one-based, so page 3 means current
        // item 2.
        assertEquals(page - 1, ((ViewPager) activity.findViewById(R.id.reviewpager)).getCurrentItem());
        assertEquals(Integer.toString(page), text(activity, R.id.textone));
        assertEquals(Integer.toString(count), text(activity, R.id.textthree));
        assertEquals(previous, shown(activity, R.id.previous));
        assertEquals(next, shown(activity, R.id.next));
    }

    @Test
    public void opensTheChosenSetOnItsFirstStep() {
        DetailActivity activity = open(1).get();
        ViewPager pager = activity.findViewById(R.id.reviewpager);
        // Set 1 has 22 steps and set 0 has 2; in both, Previous starts hidden because the screen
        // opens on step 1.
        assertEquals(22, pager.getAdapter().getCount());
        assertPage(activity, 1, 22, false, true);
        // ViewPagerAdapter.instantiateItem builds each page as an ImageView from the step array,
        // and getCreatedFromResId shows which drawable it was loaded from.
        ImageView page = (ImageView) pager.getChildAt(0);
        assertEquals(R.drawable.armadillo01, shadowOf(page.getDrawable()).getCreatedFromResId());

        DetailActivity arrows = open(0).get();
        assertEquals(2, ((ViewPager) arrows.findViewById(R.id.reviewpager)).getAdapter().getCount());
        assertPage(arrows, 1, 2, false, true);
    }

    @Test
    public void nextAndPreviousPageThroughTheStepsAndStopAtTheEnds() {
        DetailActivity activity = open(12).get();
        // performClick still fires on a hidden view, so this checks that Previous on step 1 leaves
        // the screen on step 1.
        click(activity, R.id.previous);
        assertPage(activity, 1, 8, false, true);
        click(activity, R.id.next);
        assertPage(activity, 2, 8, true, true);
        // From step 2, six more taps reach step 8, the last of 8. The extra tap after that must
        // leave it there with Next hidden.
        for (int i = 0; i < 6; i++) {
            click(activity, R.id.next);
        }
        assertPage(activity, 8, 8, true, false);
        click(activity, R.id.next);
        assertPage(activity, 8, 8, true, false);
        click(activity, R.id.previous);
        assertPage(activity, 7, 8, true, true);
        for (int i = 0; i < 6; i++) {
            click(activity, R.id.previous);
        }
        assertPage(activity, 1, 8, false, true);
    }

    private static File sharedFile() {
        // The share writes the step to this file and the tests read it back. It is the same path
        // in every test, so whether it exists is the signal.
        return new File(Environment.getExternalStorageDirectory(), "Share Images/Animal Origami.png");
    }

    /** The share task runs on a background thread; its dialog goes once onPostExecute has run. */
    private static void awaitShare() throws InterruptedException {
        // Waits at most 500 rounds of 10 ms, about 5 s. Each round idles the main looper so that
        // onPostExecute, which the background task posts, can run and close the dialog.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void shareWritesTheStepOnScreenAndOffersIt() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // With both storage permissions granted before the tap, the share needs no permission
        // screen and goes straight to writing.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        DetailActivity activity = open(1).get();
        click(activity, R.id.next);
        click(activity, R.id.shareBtn);
        awaitShare();

        File file = sharedFile();
        assertTrue(file.exists());
        // After one Next the screen shows step 2, so the written PNG must match armadillo02 pixel
        // for pixel.
        Bitmap expected = BitmapFactory.decodeResource(activity.getResources(), R.drawable.armadillo02);
        Bitmap written = BitmapFactory.decodeFile(file.getPath());
        assertTrue(expected.sameAs(written));

        // The chooser wraps an ACTION_SEND intent that carries the file's Uri as a PNG stream.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Opens the permission screen that a share tap started and answers its request for storage;
     * false when that screen asked for nothing.
     */
    private static boolean answerStorageRequest(DetailActivity activity, int answer) throws Exception {
        // Robolectric records the started activity but does not run it, so the test builds it
        // itself from the recorded intent's class name.
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        Activity dexter = Robolectric.buildActivity(
                Class.forName(request.getComponent().getClassName()).asSubclass(Activity.class), request)
                .setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        if (asked == null) {
            return false;
        }
        // Gives every requested permission the same answer, for example two DENIED results when
        // both storage permissions were asked for.
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, answer);
        // The grant is recorded before the result is delivered, so any permission check made from
        // the callback already sees it.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
        return true;
    }

    @Test
    public void shareEndsQuietlyWhenStorageIsDeniedAndAsksAgainOnTheNextTap() throws Exception {
        DetailActivity activity = open(1).get();
        click(activity, R.id.shareBtn);
        // After a denial, no dialog, file or chooser may appear.
        assertTrue(answerStorageRequest(activity, PackageManager.PERMISSION_DENIED));

        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(sharedFile().exists());
        // Drains every recorded start; the permission screen may be among them, but a chooser must
        // not be.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }

        // Once denied, the system wants a rationale; the next tap must still reach the request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // With a rationale now expected for both permissions, the second tap still has to produce
        // a permission request that answerStorageRequest can grant.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE, true);
        click(activity, R.id.shareBtn);
        assertTrue(answerStorageRequest(activity, PackageManager.PERMISSION_GRANTED));
        awaitShare();
        assertTrue(sharedFile().exists());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backControlAndBackKeyFinishTheScreen() {
        DetailActivity activity = open(1).get();
        // Both the on-screen back control and a back key press must leave the activity finishing.
        click(activity, R.id.back);
        assertTrue(activity.isFinishing());

        DetailActivity other = open(1).get();
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    @Test
    public void bannerShowsOnceTheAdLoads() {
        DetailActivity activity = open(1).get();
        LinearLayout adLayout = activity.findViewById(R.id.adlayout);
        // The banner strip is an AdView placed first in adlayout. adlayout must be visible once
        // the load callback, run by open's idle, has arrived.
        assertTrue(adLayout.getChildAt(0) instanceof AdView);
        assertTrue(shown(activity, R.id.adlayout));
    }

    @Test
    public void screenTimerStopsWithTheScreen() throws Exception {
        // java.util.Timer names its thread "Timer-" plus a number by default, so new threads with
        // that prefix are the ones a Utils.startTimer call would start. Threads from before open
        // are removed first.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        ActivityController<DetailActivity> controller = open(1);
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        started.removeIf(thread -> !thread.getName().startsWith("Timer-"));
        assertEquals(1, started.size());
        Thread timer = started.iterator().next();
        // After pause and stop the timer must be cancelled: a cancelled Timer's thread ends, so
        // join returns within 2 s and the thread is no longer alive.
        controller.pause().stop();
        timer.join(2000);
        assertFalse(timer.isAlive());
    }
}
