/*
 * Shows the one-liner category tiles with a back button and an AdMob banner. onCreate checks the
 * inflated layout for every required view, passes the root, ad container, back button and tiles to
 * the binding, and attaches a click listener to the back button and to each category view the
 * binding exposes. Back navigation starts MainActivity and finishes this activity along with those
 * below it that share its affinity. A connectivity receiver is registered only while the activity
 * is started.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.BackClickListener;
import app.quiz.IndiaOneLinerListener;
import app.quiz.OneLinerCompClickListener;
import app.quiz.OneLinerConsClickListener;
import app.quiz.OneLinerEconomyClickListener;
import app.quiz.OneLinerGeoClickListener;
import app.quiz.OneLinerHistoryClickListener;
import app.quiz.OneLinerIntUnionClickListener;
import app.quiz.OneLinerScienceClickListener;
import app.quiz.OneLinerSportsClickListener;
import app.quiz.RandomCategoryListener;
import app.quiz.WorldOneLinerListener;

import core.OneLinerCategoryBinding;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.BaseAdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class OneLinerCategoryActivity extends AppCompatActivity {
    /**
     * Set only once every required view is found; onCreate reads its views to attach listeners and
     * its ad container to hold the banner.
     */
    public OneLinerCategoryBinding binding;
    /**
     * Registered in onStart and unregistered in onStop, so it only receives broadcasts while the
     * activity is started.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    /**
     * Builds the tile screen, or throws NullPointerException naming the first required view the
     * layout lacks. Each step stores an id in missingId before looking it up, so a null result
     * falls out of the nested ifs with that id still set. Only when every lookup succeeds does the
     * innermost block run and return.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required view; the first missing one is reported after the checks
        View rootView = getLayoutInflater().inflate(R.layout.activity_one_liner_category, null, false);
        // Holds the id currently being checked; its value when the checks stop is the one reported
        // in the exception.
        int missingId = R.id.tilesAdContainer;
        LinearLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.tilesAdContainer);
        if (adContainer != null) {
        missingId = R.id.screenHeader;
        // Checked for presence only: like each label, tile icon, header text, the toolbar and the
        // header image below, it is not passed to the binding.
        if (ViewBindings.findChildViewById(rootView, R.id.screenHeader) != null) {
        missingId = R.id.tilesBackButton;
        ImageView backView = ViewBindings.findChildViewById(rootView, R.id.tilesBackButton);
        if (backView != null) {
        missingId = R.id.categoryTileComp;
        LinearLayout compView = ViewBindings.findChildViewById(rootView, R.id.categoryTileComp);
        if (compView != null) {
        missingId = R.id.categoryLabelComp;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelComp) != null) {
        missingId = R.id.categoryTileConsPol;
        LinearLayout consPolView = ViewBindings.findChildViewById(rootView, R.id.categoryTileConsPol);
        if (consPolView != null) {
        missingId = R.id.categoryLabelConsPol;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelConsPol) != null) {
        missingId = R.id.categoryTileEco;
        LinearLayout economyView = ViewBindings.findChildViewById(rootView, R.id.categoryTileEco);
        if (economyView != null) {
        missingId = R.id.categoryLabelEco;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelEco) != null) {
        missingId = R.id.categoryTileGeo;
        LinearLayout geoView = ViewBindings.findChildViewById(rootView, R.id.categoryTileGeo);
        if (geoView != null) {
        missingId = R.id.categoryLabelGeo;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelGeo) != null) {
        missingId = R.id.categoryTileHis;
        LinearLayout historyView = ViewBindings.findChildViewById(rootView, R.id.categoryTileHis);
        if (historyView != null) {
        missingId = R.id.categoryLabelHis;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelHis) != null) {
        missingId = R.id.categoryTileIndia;
        LinearLayout indiaView = ViewBindings.findChildViewById(rootView, R.id.categoryTileIndia);
        if (indiaView != null) {
        missingId = R.id.categoryLabelIndia;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelIndia) != null) {
        missingId = R.id.categoryTileIntUnion;
        LinearLayout intUnionView = ViewBindings.findChildViewById(rootView, R.id.categoryTileIntUnion);
        if (intUnionView != null) {
        missingId = R.id.categoryLabelIntUnion;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelIntUnion) != null) {
        missingId = R.id.categoryTileRandom;
        LinearLayout randomView = ViewBindings.findChildViewById(rootView, R.id.categoryTileRandom);
        if (randomView != null) {
        missingId = R.id.categoryLabelRandom;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelRandom) != null) {
        missingId = R.id.categoryTileSci;
        LinearLayout scienceView = ViewBindings.findChildViewById(rootView, R.id.categoryTileSci);
        if (scienceView != null) {
        missingId = R.id.categoryLabelSci;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelSci) != null) {
        // For sports the label is looked up before the tile, unlike the other categories, so a
        // layout lacking both reports the label.
        missingId = R.id.categoryLabelSports;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelSports) != null) {
        missingId = R.id.categoryTileSports;
        LinearLayout sportsView = ViewBindings.findChildViewById(rootView, R.id.categoryTileSports);
        if (sportsView != null) {
        missingId = R.id.categoryTileWorld;
        LinearLayout worldView = ViewBindings.findChildViewById(rootView, R.id.categoryTileWorld);
        if (worldView != null) {
        missingId = R.id.categoryLabelWorld;
        if (ViewBindings.findChildViewById(rootView, R.id.categoryLabelWorld) != null) {
        missingId = R.id.tileIcon1;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon1) != null) {
        missingId = R.id.tileIcon2;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon2) != null) {
        missingId = R.id.tileIcon3;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon3) != null) {
        missingId = R.id.tileIcon4;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon4) != null) {
        missingId = R.id.tileIcon5;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon5) != null) {
        missingId = R.id.tileIcon6;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon6) != null) {
        missingId = R.id.tileIcon7;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon7) != null) {
        missingId = R.id.tileIcon8;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon8) != null) {
        missingId = R.id.tileIcon9;
        if (ViewBindings.findChildViewById(rootView, R.id.tileIcon9) != null) {
        missingId = R.id.headerTextA;
        if (ViewBindings.findChildViewById(rootView, R.id.headerTextA) != null) {
        missingId = R.id.headerTextB;
        if (ViewBindings.findChildViewById(rootView, R.id.headerTextB) != null) {
        missingId = R.id.headerTextD;
        if (ViewBindings.findChildViewById(rootView, R.id.headerTextD) != null) {
        missingId = R.id.tilesToolbar;
        if (ViewBindings.findChildViewById(rootView, R.id.tilesToolbar) != null) {
        missingId = R.id.headerWaveImage;
        if (ViewBindings.findChildViewById(rootView, R.id.headerWaveImage) != null) {
            // The layout's root must be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The views are passed by position, so their order has to match the binding
            // constructor's parameters.
            binding = new OneLinerCategoryBinding(root, adContainer, backView, compView,
                    consPolView, economyView, geoView, historyView,
                    indiaView, intUnionView, randomView, scienceView,
                    sportsView, worldView);
            // Attaches the checked layout as the content view before any listener or ad is set up.
            setContentView(root);
            // Fullscreen, and keep the screen on
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // FLAG_KEEP_SCREEN_ON keeps the display awake only while this window is visible.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Each view gets its own listener built with this activity; the listener classes
            // decide what a tap opens.
            binding.backView.setOnClickListener(new BackClickListener(this));
            binding.compView.setOnClickListener(new OneLinerCompClickListener(this));
            binding.historyView.setOnClickListener(new OneLinerHistoryClickListener(this));
            binding.geoView.setOnClickListener(new OneLinerGeoClickListener(this));
            binding.scienceView.setOnClickListener(new OneLinerScienceClickListener(this));
            binding.economyView.setOnClickListener(new OneLinerEconomyClickListener(this));
            binding.sportsView.setOnClickListener(new OneLinerSportsClickListener(this));
            binding.intUnionView.setOnClickListener(new OneLinerIntUnionClickListener(this));
            binding.categoryView.setOnClickListener(new OneLinerConsClickListener(this));
            binding.indiaView.setOnClickListener(new IndiaOneLinerListener(this));
            binding.worldView.setOnClickListener(new WorldOneLinerListener(this));
            binding.randomView.setOnClickListener(new RandomCategoryListener(this));

            SharedPreferences prefs =
                    this.getSharedPreferences("admob", Context.MODE_PRIVATE);
            // Banner unit id from the "bOLcat" key in the "admob" preferences, or "na" when the
            // key is absent.
            String bannerAdUnitId = prefs.getString("bOLcat", "na");
            BaseAdView mAdView = new AdView(OneLinerCategoryActivity.this);
            // The unit id and, below, the ad size are both set before loadAd, which needs them.
            mAdView.setAdUnitId(bannerAdUnitId);
            binding.adContainer.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.setAdSize(AdSize.BANNER);

            mAdView.loadAd(adRequest);
            // Returning here skips the throw below, which is reached only when a lookup failed.
            return;
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // getResourceName turns missingId into the view's resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Runs the inherited back handling, then starts MainActivity and calls finishAffinity, which
     * finishes this activity and those below it in the task that share its affinity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent switchToMain = new Intent(OneLinerCategoryActivity.this, MainActivity.class);
        startActivity(switchToMain);
        finishAffinity();
    }

    @Override
    public final void onStart() {
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // From here until onStop, the receiver gets CONNECTIVITY_ACTION broadcasts.
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();

    }

    @Override
    public final void onStop() {
        // Must stay paired with the registration in onStart; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(connectivityReceiver);
        super.onStop();

    }
}
