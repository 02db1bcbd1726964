/*
 * Shows one origami diagram as a swipeable pager of step images and lets the user page through it,
 * share the current step and go back. onCreate reads the integer extra "value", puts one of the
 * drawable id arrays into myArray, builds the pager adapter on it and writes the step total. The
 * page-change listener then keeps the page counter, the selected index pos and the Previous/Next
 * visibility in step with the pager. Sharing first asks for the two external-storage permissions;
 * a background task then decodes myArray[pos], writes it as a PNG file and opens a share chooser
 * on it. A banner ad is added to the screen, and a Utils timer is started in onCreate and stopped
 * in onStop.
 */
package com.apps.perk.animalorigamimaster2018;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ToxicBakery.viewpager.transforms.ScaleInOutTransformer;
import com.apps.perk.animalorigamimaster2018.CommonUtils.Utils;
import com.apps.perk.animalorigamimaster2018.adapter.ViewPagerAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

public class DetailActivity extends AppCompatActivity {
    private ViewPager pager;
    private ViewPagerAdapter myadapter;
    int g;
    /**
     * The step array chosen in onCreate from the intent's value. The page count, the last-page
     * check and the shared image all read from it, so it must be set before checkprevious, the
     * count text and the share task use it.
     */
    private int[] myArray;
    /**
     * Index of the page last reported by onPageSelected. It starts at 0, which is also the pager's
     * first page, so sharing before any swipe uses step one. SubTestTask reads it to pick which
     * drawable to write.
     */
    private int pos;
    /**
     * NumberOne holds the current page as a 1-based number and NumberTwo the step count, so on the
     * third step of Armadillo they read 3 and 22.
     */
    private TextView NumberOne, NumberTwo;
    /**
     * Their visibility is set by checkprevious for the first page and by onPageSelected after each
     * page change.
     */
    private Button Previous, Next;
    private AlertDialog.Builder builder;
    /**
     * Each dialog is created and shown in its task's onPreExecute and dismissed in onPostExecute.
     * shareWaitDialog belongs to TestTask and subshareWaitDialog to SubTestTask.
     */
    private ProgressDialog shareWaitDialog, subshareWaitDialog;
    private ImageView share;
    private TextView detailtitle;
    /**
     * Created in onCreate, where startTimer is called on it; onStop calls stoptimertask on this
     * same object.
     */
    private Utils utils;


    /**
     * Used when value is 0 or absent, since getIntExtra falls back to 0, which gives a two-page
     * pager. TestTask also decodes from this array by pos.
     */
    private int[] imageArray = {
            R.drawable.arrow,
            R.drawable.line,

    };
    /**
     * Each step array lists drawable ids in page order, so index n is page n and the length is the
     * step count. This one is chosen for value 1 and has 22 steps.
     */
    private int[] Armadillo = {
            R.drawable.armadillo01,
            R.drawable.armadillo02,
            R.drawable.armadillo03,
            R.drawable.armadillo04,
            R.drawable.armadillo05,
            R.drawable.armadillo06,
            R.drawable.armadillo07,
            R.drawable.armadillo08,
            R.drawable.armadillo09,
            R.drawable.armadillo10,
            R.drawable.armadillo11,
            R.drawable.armadillo12,
            R.drawable.armadillo13,
            R.drawable.armadillo14,
            R.drawable.armadillo15,
            R.drawable.armadillo16,
            R.drawable.armadillo17,
            R.drawable.armadillo18,
            R.drawable.armadillo19,
            R.drawable.armadillo20,
            R.drawable.armadillo21,
            R.drawable.armadillo22,
    };
    private int[] BaldEagle = {
            R.drawable.bald_eagle01,
            R.drawable.bald_eagle02,
            R.drawable.bald_eagle03,
            R.drawable.bald_eagle04,
            R.drawable.bald_eagle05,
            R.drawable.bald_eagle06,
            R.drawable.bald_eagle07,
            R.drawable.bald_eagle08,
            R.drawable.bald_eagle09,
            R.drawable.bald_eagle10,
            R.drawable.bald_eagle11,
            R.drawable.bald_eagle12,
            R.drawable.bald_eagle13,
            R.drawable.bald_eagle14,
            R.drawable.bald_eagle15,
            R.drawable.bald_eagle16,
            R.drawable.bald_eagle17,
            R.drawable.bald_eagle18,
    };
    private int[] Beaver = {
            R.drawable.beaver01,
            R.drawable.beaver02,
            R.drawable.beaver03,
            R.drawable.beaver04,
            R.drawable.beaver05,
            R.drawable.beaver06,
            R.drawable.beaver07,
            R.drawable.beaver08,
            R.drawable.beaver09,
            R.drawable.beaver10,
            R.drawable.beaver11,
            R.drawable.beaver12,
            R.drawable.beaver13,
            R.drawable.beaver14,
            R.drawable.beaver15,
            R.drawable.beaver16,
            R.drawable.beaver17,
    };
    private int[] BigSheep = {
            R.drawable.bighorn_sheep01,
            R.drawable.bighorn_sheep02,
            R.drawable.bighorn_sheep03,
            R.drawable.bighorn_sheep04,
            R.drawable.bighorn_sheep05,
            R.drawable.bighorn_sheep06,
            R.drawable.bighorn_sheep07,
            R.drawable.bighorn_sheep08,
            R.drawable.bighorn_sheep09,
            R.drawable.bighorn_sheep10,
            R.drawable.bighorn_sheep11,
            R.drawable.bighorn_sheep12,
            R.drawable.bighorn_sheep13,
            R.drawable.bighorn_sheep14,
            R.drawable.bighorn_sheep15,
            R.drawable.bighorn_sheep16,
            R.drawable.bighorn_sheep17,
            R.drawable.bighorn_sheep18,
            R.drawable.bighorn_sheep19,
            R.drawable.bighorn_sheep20,
            R.drawable.bighorn_sheep21,
            R.drawable.bighorn_sheep22,
            R.drawable.bighorn_sheep23,
            R.drawable.bighorn_sheep24,
            R.drawable.bighorn_sheep25,
            R.drawable.bighorn_sheep26,
            R.drawable.bighorn_sheep27,
            R.drawable.bighorn_sheep28,
            R.drawable.bighorn_sheep29,
    };
    private int[] BlackBear = {
            R.drawable.black_bear01,
            R.drawable.black_bear02,
            R.drawable.black_bear03,
            R.drawable.black_bear04,
            R.drawable.black_bear05,
            R.drawable.black_bear06,
            R.drawable.black_bear07,
            R.drawable.black_bear08,
            R.drawable.black_bear09,
            R.drawable.black_bear10,
            R.drawable.black_bear11,
            R.drawable.black_bear12,
            R.drawable.black_bear13,
            R.drawable.black_bear14,
            R.drawable.black_bear15,
            R.drawable.black_bear16,
            R.drawable.black_bear17,
            R.drawable.black_bear18,
            R.drawable.black_bear19,
            R.drawable.black_bear20,
            R.drawable.black_bear21,
            R.drawable.black_bear22,
            R.drawable.black_bear23,
    };
    /**
     * Chosen for value 6; with 43 entries it is the longest array here, so NumberTwo reads 43 and
     * the last-page check fires at position 42.
     */
    private int[] BobCat = {
            R.drawable.bob_cat01,
            R.drawable.bob_cat02,
            R.drawable.bob_cat03,
            R.drawable.bob_cat04,
            R.drawable.bob_cat05,
            R.drawable.bob_cat06,
            R.drawable.bob_cat07,
            R.drawable.bob_cat08,
            R.drawable.bob_cat09,
            R.drawable.bob_cat10,
            R.drawable.bob_cat11,
            R.drawable.bob_cat12,
            R.drawable.bob_cat13,
            R.drawable.bob_cat14,
            R.drawable.bob_cat15,
            R.drawable.bob_cat16,
            R.drawable.bob_cat17,
            R.drawable.bob_cat18,
            R.drawable.bob_cat19,
            R.drawable.bob_cat20,
            R.drawable.bob_cat21,
            R.drawable.bob_cat22,
            R.drawable.bob_cat23,
            R.drawable.bob_cat24,
            R.drawable.bob_cat25,
            R.drawable.bob_cat26,
            R.drawable.bob_cat27,
            R.drawable.bob_cat28,
            R.drawable.bob_cat29,
            R.drawable.bob_cat30,
            R.drawable.bob_cat31,
            R.drawable.bob_cat32,
            R.drawable.bob_cat33,
            R.drawable.bob_cat34,
            R.drawable.bob_cat35,
            R.drawable.bob_cat36,
            R.drawable.bob_cat37,
            R.drawable.bob_cat38,
            R.drawable.bob_cat39,
            R.drawable.bob_cat40,
            R.drawable.bob_cat41,
            R.drawable.bob_cat42,
            R.drawable.bob_cat43,
    };
    private int[] Coyote = {
            R.drawable.coyote01,
            R.drawable.coyote02,
            R.drawable.coyote03,
            R.drawable.coyote04,
            R.drawable.coyote05,
            R.drawable.coyote06,
            R.drawable.coyote07,
            R.drawable.coyote08,
            R.drawable.coyote09,
            R.drawable.coyote10,
            R.drawable.coyote11,
            R.drawable.coyote12,
            R.drawable.coyote13,
            R.drawable.coyote14,
            R.drawable.coyote15,
            R.drawable.coyote16,
            R.drawable.coyote17,
            R.drawable.coyote18,
    };
    private int[] Duck = {
            R.drawable.duck01,
            R.drawable.duck02,
            R.drawable.duck03,
            R.drawable.duck04,
            R.drawable.duck05,
            R.drawable.duck06,
            R.drawable.duck07,
            R.drawable.duck08,
            R.drawable.duck09,
            R.drawable.duck10,
            R.drawable.duck11,
            R.drawable.duck12,
            R.drawable.duck13,
            R.drawable.duck14,
            R.drawable.duck15,
    };
    /**
     * Chosen for value 9. It differs only in letter case from the owl array, which is chosen for
     * value 22, so the two must not be mixed up when editing the branch chain.
     */
    private int[] Owl = {
            R.drawable.great_horned_owl01,
            R.drawable.great_horned_owl02,
            R.drawable.great_horned_owl03,
            R.drawable.great_horned_owl04,
            R.drawable.great_horned_owl05,
            R.drawable.great_horned_owl06,
            R.drawable.great_horned_owl07,
            R.drawable.great_horned_owl08,
            R.drawable.great_horned_owl09,
            R.drawable.great_horned_owl10,
            R.drawable.great_horned_owl11,
            R.drawable.great_horned_owl12,
            R.drawable.great_horned_owl13,
            R.drawable.great_horned_owl14,
            R.drawable.great_horned_owl15,
            R.drawable.great_horned_owl16,
            R.drawable.great_horned_owl17,
            R.drawable.great_horned_owl18,
            R.drawable.great_horned_owl19,
            R.drawable.great_horned_owl20,
            R.drawable.great_horned_owl21,
    };
    /**
     * Chosen for value 10. The arrays declared after it on the closing-brace lines, JackRabit
     * through Swan, map in order to values 11 through 18.
     */
    private int[] Heron = {
            R.drawable.heron01,
            R.drawable.heron02,
            R.drawable.heron03,
            R.drawable.heron04,
            R.drawable.heron05,
            R.drawable.heron06,
            R.drawable.heron07,
            R.drawable.heron08,
            R.drawable.heron09,
            R.drawable.heron10,
            R.drawable.heron11,
            R.drawable.heron12,
            R.drawable.heron13,
            R.drawable.heron14,
            R.drawable.heron15,
            R.drawable.heron16,
            R.drawable.heron17,
            R.drawable.heron18,
            R.drawable.heron19,
    }; private int[] JackRabit = {
            R.drawable.jack_rabbit01,
            R.drawable.jack_rabbit02,
            R.drawable.jack_rabbit03,
            R.drawable.jack_rabbit04,
            R.drawable.jack_rabbit05,
            R.drawable.jack_rabbit06,
            R.drawable.jack_rabbit07,
            R.drawable.jack_rabbit08,
            R.drawable.jack_rabbit09,
            R.drawable.jack_rabbit10,
            R.drawable.jack_rabbit11,
            R.drawable.jack_rabbit15,
            R.drawable.jack_rabbit16,
            R.drawable.jack_rabbit17,
            R.drawable.jack_rabbit18,
            R.drawable.jack_rabbit19,
            R.drawable.jack_rabbit20,
            R.drawable.jack_rabbit21,

    }; private int[] Lion = {
            R.drawable.lion01,
            R.drawable.lion02,
            R.drawable.lion03,
            R.drawable.lion04,
            R.drawable.lion05,
            R.drawable.lion06,
            R.drawable.lion07,
            R.drawable.lion08,

    }; private int[] Mouse = {
            R.drawable.mouse01,
            R.drawable.mouse02,
            R.drawable.mouse03,
            R.drawable.mouse04,
            R.drawable.mouse05,
            R.drawable.mouse06,
            R.drawable.mouse07,
            R.drawable.mouse08,
            R.drawable.mouse09,
            R.drawable.mouse10,
            R.drawable.mouse11,
            R.drawable.mouse12,
            R.drawable.mouse13,
            R.drawable.mouse14,
            R.drawable.mouse15,
            R.drawable.mouse16,
            R.drawable.mouse17,
            R.drawable.mouse18,
            R.drawable.mouse19,
            R.drawable.mouse20,
            R.drawable.mouse21,

    }; private int[] Pheasant = {
            R.drawable.pheasant01,
            R.drawable.pheasant02,
            R.drawable.pheasant03,
            R.drawable.pheasant04,
            R.drawable.pheasant05,
            R.drawable.pheasant06,
            R.drawable.pheasant07,
            R.drawable.pheasant08,
            R.drawable.pheasant09,
            R.drawable.pheasant10,
            R.drawable.pheasant11,
            R.drawable.pheasant12,
            R.drawable.pheasant13,
            R.drawable.pheasant14,
            R.drawable.pheasant15,
            R.drawable.pheasant16,
            R.drawable.pheasant17,
            R.drawable.pheasant18,
            R.drawable.pheasant19,
            R.drawable.pheasant20,
            R.drawable.pheasant21,

    }; private int[] Quail = {
            R.drawable.quail01,
            R.drawable.quail02,
            R.drawable.quail03,
            R.drawable.quail04,
            R.drawable.quail05,
            R.drawable.quail06,
            R.drawable.quail07,
            R.drawable.quail08,
            R.drawable.quail09,
            R.drawable.quail10,
            R.drawable.quail11,
            R.drawable.quail12,
            R.drawable.quail13,
            R.drawable.quail14,
            R.drawable.quail15,
            R.drawable.quail16,
            R.drawable.quail17,
            R.drawable.quail18,
            R.drawable.quail19,
            R.drawable.quail20,
            R.drawable.quail21,

    }; private int[] RoadRunner = {
            R.drawable.road_runner01,
            R.drawable.road_runner02,
            R.drawable.road_runner03,
            R.drawable.road_runner04,
            R.drawable.road_runner05,
            R.drawable.road_runner06,
            R.drawable.road_runner07,
            R.drawable.road_runner08,
            R.drawable.road_runner09,
            R.drawable.road_runner10,
            R.drawable.road_runner11,
            R.drawable.road_runner12,
            R.drawable.road_runner13,
            R.drawable.road_runner14,

    }; private int[] Squirrel = {
            R.drawable.squirrel01,
            R.drawable.squirrel02,
            R.drawable.squirrel03,
            R.drawable.squirrel04,
            R.drawable.squirrel05,
            R.drawable.squirrel06,
            R.drawable.squirrel07,
            R.drawable.squirrel08,
            R.drawable.squirrel09,
            R.drawable.squirrel10,
            R.drawable.squirrel11,
            R.drawable.squirrel12,
            R.drawable.squirrel13,
            R.drawable.squirrel14,
            R.drawable.squirrel15,
            R.drawable.squirrel16,
            R.drawable.squirrel17,

    }; private int[] Swan = {
            R.drawable.swan01,
            R.drawable.swan02,
            R.drawable.swan03,
            R.drawable.swan04,
            R.drawable.swan05,
            R.drawable.swan06,
            R.drawable.swan07,
            R.drawable.swan08,
            R.drawable.swan09,
            R.drawable.swan10,
            R.drawable.swan11,
            R.drawable.swan12,

    };
    /**
     * Chosen for value 19; from here each array maps to the next value in declaration order,
     * ending with panda at 26.
     */
    private int[] Crane = {
            R.drawable.crane_01,
            R.drawable.crane_02,
            R.drawable.crane_03,
            R.drawable.crane_04,
            R.drawable.crane_05,
            R.drawable.crane_06,
            R.drawable.crane_07,
            R.drawable.crane_08,
            R.drawable.crane_09,
            R.drawable.crane_10,
            R.drawable.crane_11,
            R.drawable.crane_12,
            R.drawable.crane_13,
    };
    private int[] FlippingBird = {
            R.drawable.flapingbird_01,
            R.drawable.flapingbird_02,
            R.drawable.flapingbird_03,
            R.drawable.flapingbird_04,
            R.drawable.flapingbird_05,
            R.drawable.flapingbird_06,
            R.drawable.flapingbird_07,
            R.drawable.flapingbird_08,
            R.drawable.flapingbird_09,
            R.drawable.flapingbird_10,
            R.drawable.flapingbird_11,

    };
    private int[] jumpingFrog = {
            R.drawable.jumpingfrog_01,
            R.drawable.jumpingfrog_02,
            R.drawable.jumpingfrog_03,
            R.drawable.jumpingfrog_04,
            R.drawable.jumpingfrog_05,
            R.drawable.jumpingfrog_06,
            R.drawable.jumpingfrog_07,
            R.drawable.jumpingfrog_08,
            R.drawable.jumpingfrog_09,
    };
    private int[] owl = {
            R.drawable.owl_01,
            R.drawable.owl_02,
            R.drawable.owl_03,
            R.drawable.owl_04,
            R.drawable.owl_05,
            R.drawable.owl_06,
            R.drawable.owl_07,
            R.drawable.owl_08,
            R.drawable.owl_09,
            R.drawable.owl_10,
            R.drawable.owl_11,
            R.drawable.owl_12,
            R.drawable.owl_13,
            R.drawable.owl_14,
            R.drawable.owl_15,
            R.drawable.owl_16,
            R.drawable.owl_17,
            R.drawable.owl_18,
    };
    private int[] puffyBunny = {
            R.drawable.puffybunny_01,
            R.drawable.puffybunny_02,
            R.drawable.puffybunny_03,
            R.drawable.puffybunny_04,
            R.drawable.puffybunny_05,
            R.drawable.puffybunny_06,
            R.drawable.puffybunny_07,
            R.drawable.puffybunny_08,
            R.drawable.puffybunny_09,
            R.drawable.puffybunny_10,
            R.drawable.puffybunny_11,
            R.drawable.puffybunny_12,
            R.drawable.puffybunny_13,
            R.drawable.puffybunny_14,
            R.drawable.puffybunny_15,
            R.drawable.puffybunny_16,
            R.drawable.puffybunny_17,
            R.drawable.puffybunny_18,
            R.drawable.puffybunny_19,
    };
    private int[] dragonHead = {
            R.drawable.dragon_01,
            R.drawable.dragon_02,
            R.drawable.dragon_03,
            R.drawable.dragon_04,
            R.drawable.dragon_05,
            R.drawable.dragon_06,
            R.drawable.dragon_07,
            R.drawable.dragon_08,
            R.drawable.dragon_09,
    };
    private int[] penguin = {
            R.drawable.penguin_01,
            R.drawable.penguin_02,
            R.drawable.penguin_03,
            R.drawable.penguin_04,
            R.drawable.penguin_05,
            R.drawable.penguin_06,
            R.drawable.penguin_07,
            R.drawable.penguin_08,
            R.drawable.penguin_09,
            R.drawable.penguin_10,
            R.drawable.penguin_11,
            R.drawable.penguin_12,
            R.drawable.penguin_13,
    };
    /**
     * The last array, chosen for value 26. A new diagram needs both a field like this one and a
     * matching branch in onCreate, or it can never be shown.
     */
    private int[] panda = {
            R.drawable.pandda_01,
            R.drawable.pandda_02,
            R.drawable.pandda_03,
            R.drawable.pandda_04,
            R.drawable.pandda_05,
            R.drawable.pandda_06,
            R.drawable.pandda_07,
            R.drawable.pandda_08,
            R.drawable.pandda_09,
            R.drawable.pandda_10,
            R.drawable.pandda_11,
            R.drawable.pandda_12,
            R.drawable.pandda_13,
            R.drawable.pandda_14,
            R.drawable.pandda_15,
            R.drawable.pandda_16,
    };


    /**
     * Builds the screen in a set order: ads, timer and views first, then the pager for the chosen
     * array, then the listener and the starting button and count state, because the last two read
     * myArray.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // Initializes the Mobile Ads SDK with the app id before the banner below is created and
        // asked to load.
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        utils = new Utils();
        // Started once per activity instance here; onStop stops it through the same Utils object.
        utils.startTimer(this);
        Previous = findViewById(R.id.previous);
        // The share button view; the share itself runs through ShareImage.
        share = findViewById(R.id.shareBtn);
        Next = findViewById(R.id.next);
        pager = findViewById(R.id.reviewpager);
        NumberOne = findViewById(R.id.textone);
        NumberTwo = findViewById(R.id.textthree);

        // The banner's container. It is final so the anonymous AdListener below can reach it.
        final LinearLayout adLayout = findViewById(R.id.adlayout);
        AdView adView = new AdView(this);
        // SMART_BANNER lets the ad SDK size the banner to the width of the screen rather than a
        // fixed size.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The banner is built in code and added to the container, so the layout only has to supply
        // the empty adlayout.
        adLayout.addView(adView);

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Banner Ads
        adView.loadAd(adRequest);

        // Set Ad Listener to use the callbacks below
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The container is made visible only after a banner has loaded, so a failed load
                // leaves it as the layout set it.
                adLayout.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });


        // Which diagram to show. An intent without this extra falls back to 0 and shows
        // imageArray.
        int animalOrder = getIntent().getIntExtra("value", 0);
        // Logs the received value at error level so the chosen diagram number shows up in the log.
        Log.e("Value", Integer.toString(animalOrder));

        // Only values 0 through 26 match a branch. Each branch runs the same pager setup and
        // differs only in the array it assigns, so one of them must run for myArray to be set
        // before the listener, checkprevious and the count below use it.
        if (animalOrder == 0) {
            myArray = imageArray;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            // A negative margin of 50 pixels pulls neighbouring pages in so their edges overlap,
            // the fading edge softens 30 pixels at each side, and ScaleInOutTransformer scales
            // pages while swiping, with reversed drawing order.
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 1) {
            myArray = Armadillo;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 2) {
            myArray = BaldEagle;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 3) {
            myArray = Beaver;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 4) {
            myArray = BigSheep;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 5) {
            myArray = BlackBear;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 6) {
            myArray = BobCat;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 7) {
            myArray = Coyote;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 8) {
            myArray = Duck;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 9) {
            myArray = Owl;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 10) {
            myArray = Heron;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 11) {
            myArray = JackRabit;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 12) {
            // Example: value 12 selects Lion, so the pager has 8 pages, NumberTwo reads 8 and Next
            // disappears on position 7.
            myArray = Lion;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 13) {
            myArray = Mouse;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 14) {
            myArray = Pheasant;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 15) {
            myArray = Quail;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 16) {
            myArray = RoadRunner;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 17) {
            myArray = Squirrel;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 18) {
            myArray = Swan;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 19) {
            myArray = Crane;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 20) {
            myArray = FlippingBird;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 21) {
            myArray = jumpingFrog;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 22) {
            myArray = owl;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 23) {
            myArray = puffyBunny;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 24) {
            myArray = dragonHead;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 25) {
            myArray = penguin;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        } else if (animalOrder == 26) {
            myArray = panda;
            myadapter = new ViewPagerAdapter(this, myArray);
            pager.setAdapter(myadapter);
            pager.setPageMargin(-50);
            pager.setHorizontalFadingEdgeEnabled(true);
            pager.setFadingEdgeLength(30);
            pager.setPageTransformer(true, new ScaleInOutTransformer());
        }
        // Registered after setAdapter, so it is not called for the initial page; checkprevious
        // below sets that first state.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page currently shown, so this runs on every scroll
                // frame. The +1 makes the counter 1-based: page 0 reads "1".
                NumberOne.setText(Integer.toString(position + 1));
            }

            @Override
            public void onPageSelected(int position) {
                // Kept for the share task, which decodes myArray[pos] for the page in view.
                pos = position;
                // Page 0 never needs Previous. This test comes first, so position 0 never reaches
                // the last-page branch.
                if (position == 0) {
                    Previous.setVisibility(View.INVISIBLE);
                    Next.setVisibility(View.VISIBLE);
                } else if (position + 1 == myArray.length) {
                    Next.setVisibility(View.INVISIBLE);
                    Previous.setVisibility(View.VISIBLE);
                } else {
                    Previous.setVisibility(View.VISIBLE);
                    Next.setVisibility(View.VISIBLE);
                }

            }

            // Scroll state is not used; the counter and the buttons update from the other two
            // callbacks.
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the buttons for page 0 at start, because the listener has not fired for it.
        checkprevious();
        // Written once, since myArray is only assigned in onCreate and the total never changes
        // afterwards.
        NumberTwo.setText(Integer.toString(myArray.length));
    }

    /**
     * Leaves the screen the same way as the hardware back key in onKeyDown.
     */
    public void BackButton(View v) {
        super.onBackPressed();
    }

    /**
     * Both storage permissions are requested because SubTestTask writes the image file to external
     * storage before handing it to the chooser.
     */
    public void ShareImage(View v) {
        try {
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                // The share runs only when every requested permission is granted;
                                // a denial ends the flow with no message to the user.
                                new SubTestTask().execute();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues the system request straight away instead of first showing
                            // an explanation.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        } catch (Exception e) {
            // Failures while building or starting the permission request are only printed, and no
            // share starts.
            e.printStackTrace();
        }


    }

    /**
     * Moves one page left with a smooth scroll. The button is hidden on page 0, so while visible
     * the target is at least 0.
     */
    public void Previous(View v) {
        pager.setCurrentItem(getItem(-1), true);
    }

    /**
     * Moves one page right with a smooth scroll. The button is hidden on the last page, so while
     * visible a next page exists.
     */
    public void Next(View v) {
        pager.setCurrentItem(getItem(+1), true);
    }

    /**
     * Offsets from the pager's own current item, not from pos, so it gives the right target even
     * before onPageSelected has run.
     */
    private int getItem(int i) {
        return pager.getCurrentItem() + i;
    }

    /**
     * Sets the button state for the first page, which onPageSelected does not report when the
     * screen opens.
     */
    public void checkprevious() {
        // A one-step array has no neighbour, so both buttons are hidden; any longer array starts
        // with only Next visible.
        if (pager.getCurrentItem() == 0 && myArray.length == 1) {
            Previous.setVisibility(View.INVISIBLE);
            Next.setVisibility(View.INVISIBLE);
        } else {
            Previous.setVisibility(View.INVISIBLE);
            Next.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key leaves through onBackPressed, and true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onBackPressed();
            return true;
        }

        // Other keys return false without calling super, so they are reported as not handled here.
        return false;
    }

    /**
     * Closes a share task's image stream also when the write failed; closing it twice does
     * nothing.
     */
    private static void closeShareStream(OutputStream outputStream) {
        // outputStream is still null when the FileOutputStream constructor threw, so the check
        // keeps close from being called on null.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shares a step image like SubTestTask, but reads the drawable from imageArray and writes a
     * file named after the page into its own folder.
     */
    private class TestTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // generate time for testing
            long startTimeInMillis = System.currentTimeMillis();

            // Decodes imageArray[pos] on the background thread. imageArray has two entries, so
            // this lookup needs pos to be 0 or 1.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageArray[pos]);

            // External storage root; the folder and file below are built under it, which is why
            // the storage permissions are needed.
            File sdCardDirectory = Environment.getExternalStorageDirectory();


            File image = new File(sdCardDirectory.getAbsolutePath() + "/Shared Cyprus WallPapers/");
            // mkdirs creates the folder and any missing parents. Its result is not checked; a
            // folder that already exists is fine.
            image.mkdirs();
            // The page index goes into the name, so page 3 is written as Wallpaper3.png and each
            // page keeps its own file.
            File imageFile = new File(image, "Wallpaper" + pos + ".png");

            OutputStream outputStream = null;
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");

                outputStream = new FileOutputStream(imageFile);
                // PNG is lossless, so the quality argument of 100 is ignored for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();


                // The receiving app gets a file URI for the PNG written just above.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));

                startActivity(Intent.createChooser(share, "Share Wallpaper"));
                long endTimeInMillis = System.currentTimeMillis();
                // Logs the time from the start of doInBackground to the chooser being started, in
                // milliseconds.
                Log.d("Test", "Time for share function: " + (endTimeInMillis - startTimeInMillis) + "ms");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeShareStream(outputStream);
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            shareWaitDialog = new ProgressDialog(DetailActivity.this);
            shareWaitDialog.setTitle("Sharing...");
            shareWaitDialog.setMessage("Please wait...");
            shareWaitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Not cancelable, so the user cannot close the spinner while the file is being
            // written; onPostExecute closes it.
            shareWaitDialog.setCancelable(false);
            shareWaitDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after doInBackground returns, also when that method caught an
            // exception.
            shareWaitDialog.dismiss();
        }
    }

    /**
     * Runs the share started from ShareImage: it decodes the step in view, writes it to external
     * storage and opens a share chooser, with a spinner shown meanwhile.
     */
    private class SubTestTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // generate time for testing
            long startTimeInMillis = System.currentTimeMillis();

            // myArray[pos] is the page the user sees, since pos follows onPageSelected. The
            // application context's resources give the same drawables as the activity's.
            Bitmap bitmap = BitmapFactory.decodeResource(getApplicationContext().getResources(), myArray[pos]);

            File sdCardDirectory = Environment.getExternalStorageDirectory();


            // Every share from this task goes into this one folder, created along with missing
            // parents if needed.
            File image = new File(sdCardDirectory.getAbsolutePath() + "/Share Images/");
            image.mkdirs();
            // The name is fixed, so each share overwrites the file written by the previous one.
            File imageFile = new File(image, "Animal Origami" + ".png");

            OutputStream outputStream = null;
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/png");

                outputStream = new FileOutputStream(imageFile);
                // The whole bitmap is written and flushed before the URI is attached, so the file
                // is complete when the chooser starts.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                outputStream.close();


                // Attaches the written file as the stream for the send intent.
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));

                // The chooser lets the user pick which app receives the image.
                startActivity(Intent.createChooser(share, "Share Image"));
                long endTimeInMillis = System.currentTimeMillis();
                // Logs the elapsed time of the share in milliseconds at debug level.
                Log.d("Test", "Time for share function: " + (endTimeInMillis - startTimeInMillis) + "ms");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeShareStream(outputStream);
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            // Built in onPreExecute, on the UI thread, before the background write starts.
            subshareWaitDialog = new ProgressDialog(DetailActivity.this);
            subshareWaitDialog.setTitle("Sharing...");
            subshareWaitDialog.setMessage("Please wait...");
            subshareWaitDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            subshareWaitDialog.setCancelable(false);
            subshareWaitDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Closed once doInBackground returns, whether or not the share reached the chooser.
            subshareWaitDialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the timer started in onCreate. Since onCreate does not run again when a stopped
        // activity comes back, this class does not restart it.
        utils.stoptimertask();
    }
}
