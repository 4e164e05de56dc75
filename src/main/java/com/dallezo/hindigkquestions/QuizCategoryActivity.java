/*
 * Shows the quiz category tiles and sends each tap to a listener for that category. onCreate
 * inflates the layout and checks that every expected view exists, stopping at the first missing
 * one. It wraps the root, ad container, back icon and twelve tiles in a QuizCategoryBinding and
 * attaches one click listener to the back icon and one to each tile. It then adds a banner ad
 * whose unit id comes from shared preferences. Back leads to MainActivity, and a
 * ConnectivityReceiver is registered in onStart and unregistered in onStop.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.ActivityBackClickListener;
import app.quiz.AptitudeQuizClickListener;
import app.quiz.ArtCategoryListener;
import app.quiz.ComputerQuizClickListener;
import app.quiz.EconomyQuizClickListener;
import app.quiz.GeoQuizClickListener;
import app.quiz.HindiQuizListener;
import app.quiz.HistoryQuizClickListener;
import app.quiz.MathsCategoryClickListener;
import app.quiz.PoliticsCategoryListener;
import app.quiz.RandomQuizClickListener;
import app.quiz.ScienceQuizClickListener;
import app.quiz.SportsCategoryListener;

import app.core.QuizCategoryBinding;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class QuizCategoryActivity extends AppCompatActivity {

    /**
     * Holds the root, ad container, back icon and twelve category tiles found in onCreate; every
     * later step of onCreate works through it.
     */
    public QuizCategoryBinding binding;

    /*Connectivity receiver*/
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so its children can be checked before the root becomes the
        // content view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_quiz_category, null, false);
        /*look up the layout's views, stopping at the first missing one*/
        int missingId;
        // Each id is written to missingId before its lookup, so a break leaves missingId naming
        // the first absent view. Tiles, the container and the back icon are kept in locals for the
        // binding; labels, icons, header texts, toolbar and wave image are only checked for
        // presence.
        findViews:
        {
            missingId = R.id.tilesAdContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, missingId);
            if(container == null) break findViews;
            missingId = R.id.screenHeader;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tilesBackButton;
            ImageView icon = ViewBindings.findChildViewById(rootView, missingId);
            if(icon == null) break findViews;
            missingId = R.id.categoryTileApt;
            LinearLayout aptitudeCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(aptitudeCategory == null) break findViews;
            missingId = R.id.categoryLabelApt;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileArt;
            LinearLayout artCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(artCategory == null) break findViews;
            missingId = R.id.categoryLabelArt;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileComp;
            LinearLayout computerCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(computerCategory == null) break findViews;
            missingId = R.id.categoryLabelComp;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileConsPol;
            LinearLayout politicsCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(politicsCategory == null) break findViews;
            missingId = R.id.categoryLabelConsPol;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileEco;
            LinearLayout economyCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(economyCategory == null) break findViews;
            missingId = R.id.categoryLabelEco;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileGeo;
            LinearLayout geographyCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(geographyCategory == null) break findViews;
            missingId = R.id.categoryLabelGeo;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileHindi;
            LinearLayout hindiCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(hindiCategory == null) break findViews;
            missingId = R.id.categoryLabelHindi;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileHis;
            LinearLayout historyCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(historyCategory == null) break findViews;
            missingId = R.id.categoryLabelHis;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileMaths;
            LinearLayout mathsCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(mathsCategory == null) break findViews;
            missingId = R.id.categoryLabelMaths;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileRandom;
            LinearLayout randomCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(randomCategory == null) break findViews;
            missingId = R.id.categoryLabelRandom;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileSci;
            LinearLayout scienceCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(scienceCategory == null) break findViews;
            missingId = R.id.categoryLabelSci;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            // Here the label is checked before its tile, unlike the other pairs. If both Sports
            // views were missing, the error would name categoryLabelSports, while for the other
            // categories the tile id would be reported.
            missingId = R.id.categoryLabelSports;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.categoryTileSports;
            LinearLayout sportsCategory = ViewBindings.findChildViewById(rootView, missingId);
            if(sportsCategory == null) break findViews;
            // The nine tile icons must exist for the binding to be created, but none of them is
            // passed to it.
            missingId = R.id.tileIcon1;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon2;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon3;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon4;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon5;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon6;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon7;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon8;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tileIcon9;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerTextA;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerTextB;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerTextD;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.tilesToolbar;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerWaveImage;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            // Reached only when every lookup above found its view. The argument order must match
            // QuizCategoryBinding's parameters, because all twelve tiles are LinearLayouts and a
            // swapped pair would still compile but wire the wrong tile.
            binding = new QuizCategoryBinding((ConstraintLayout) rootView, container, icon, aptitudeCategory,
                    artCategory, computerCategory, politicsCategory, economyCategory,
                    geographyCategory, hindiCategory, historyCategory, mathsCategory,
                    randomCategory, scienceCategory, sportsCategory);
        }
        // binding is still null only if the block was left by a break; the message then gives the
        // resource name of the id that was stored last in missingId.
        if(binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        setContentView(rootView);
        /*full screen and keep the screen on*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*full screen and keep the screen on*/

        /*Back Activity Listener*/
        binding.icon.setOnClickListener(new ActivityBackClickListener(QuizCategoryActivity.this));

        /*Category Sections*/
        binding.computerCategory.setOnClickListener(new ComputerQuizClickListener(this));
        // Each tile gets its own listener built with this activity; what a tap opens is decided
        // inside that listener class, not here.
        binding.historyCategory.setOnClickListener(new HistoryQuizClickListener(this));
        binding.geographyCategory.setOnClickListener(new GeoQuizClickListener(this));
        binding.scienceCategory.setOnClickListener(new ScienceQuizClickListener(this));
        binding.economyCategory.setOnClickListener(new EconomyQuizClickListener(this));
        binding.sportsCategory.setOnClickListener(new SportsCategoryListener(this));
        binding.artCategory.setOnClickListener(new ArtCategoryListener(this));
        binding.politicsCategory.setOnClickListener(new PoliticsCategoryListener(this));
        binding.hindiCategory.setOnClickListener(new HindiQuizListener(this));
        binding.randomCategory.setOnClickListener(new RandomQuizClickListener(this));
        binding.aptitudeCategory.setOnClickListener(new AptitudeQuizClickListener(this));
        binding.mathsCategory.setOnClickListener(new MathsCategoryClickListener(this));

        /*Category Sections*/

        /*ad banner placing*/
        SharedPreferences sharedPreferences = getSharedPreferences("admob", Context.MODE_PRIVATE);
        // The ad unit id is read from the "admob" preferences under "bCat", with "na" as the
        // fallback when the key is absent; the sub-category screen uses a different key.
        String bannerAdUnitId = sharedPreferences.getString("bCat", "na");

        // The ad view is created in code and added to the bound container, so the layout only has
        // to provide an empty LinearLayout for it.
        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(bannerAdUnitId);
        binding.container.addView(adView);

        final AdRequest adRequest = new AdRequest.Builder().build();
        // The size and unit id are both set before loadAd, which the Mobile Ads SDK requires.
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(adRequest);
    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity, and MainActivity is then started. finishAffinity also
        // finishes the activities below this one in the task that share its affinity, so
        // MainActivity is left with no older screens behind it.
        super.onBackPressed();
        startActivity(new Intent(QuizCategoryActivity.this, MainActivity.class));
        finishAffinity();
    }

    @Override
    public final void onStart() {
        /*Connectivity Listener*/
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on every start, which pairs with the unregister in onStop; unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(connectivityReceiver, intentFilter);
        /*Connectivity Listener*/

        super.onStart();
    }

    @Override
    public final void onStop() {
        // Matches the registration in onStart, so the receiver gets no broadcasts while the
        // activity is stopped.
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }
}
