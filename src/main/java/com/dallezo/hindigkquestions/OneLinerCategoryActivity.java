package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.BackClickListener;
import app.quiz.IndiaOneLinerListener;
import app.quiz.OneLinerCategoryClickListener2;
import app.quiz.OneLinerCompClickListener;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.BaseAdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Category menu: each tile opens its own listener's target, and a banner is loaded from the
 * "admob" preferences.
 */
public class OneLinerCategoryActivity extends AppCompatActivity {
    public OneLinerCategoryBinding binding;
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required view; the first missing one is reported after the checks
        View rootView = getLayoutInflater().inflate(2131492896, null, false);
        // Each missingId assignment must stay just ahead of its lookup, so the throw after a
        // failed check names that exact lookup.
        int missingId = 2131296338;
        LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296338);
        if (adContainer != null) {
        missingId = 2131296344;
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131296344) != null) {
        missingId = 2131296374;
        ImageView backView = (ImageView) ViewBindings.findChildViewById(rootView, 2131296374);
        if (backView != null) {
        missingId = 2131296467;
        LinearLayout compView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296467);
        if (compView != null) {
        missingId = 2131296443;
        // Every TextView, ImageView and Toolbar checked in this chain only has to exist; none is
        // stored in the binding.
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296443) != null) {
        missingId = 2131296469;
        LinearLayout categoryView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296469);
        if (categoryView != null) {
        missingId = 2131296445;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296445) != null) {
        missingId = 2131296471;
        LinearLayout economyView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296471);
        if (economyView != null) {
        missingId = 2131296447;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296447) != null) {
        missingId = 2131296473;
        LinearLayout geoView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296473);
        if (geoView != null) {
        missingId = 2131296449;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296449) != null) {
        missingId = 2131296477;
        LinearLayout historyView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296477);
        if (historyView != null) {
        missingId = 2131296453;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296453) != null) {
        missingId = 2131296478;
        LinearLayout indiaView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296478);
        if (indiaView != null) {
        missingId = 2131296455;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296455) != null) {
        missingId = 2131296479;
        LinearLayout intUnionView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296479);
        if (intUnionView != null) {
        missingId = 2131296456;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296456) != null) {
        missingId = 2131296484;
        LinearLayout randomView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296484);
        if (randomView != null) {
        missingId = 2131296458;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296458) != null) {
        missingId = 2131296486;
        LinearLayout scienceView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296486);
        if (scienceView != null) {
        missingId = 2131296460;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296460) != null) {
        missingId = 2131296462;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296462) != null) {
        missingId = 2131296488;
        LinearLayout sportsView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296488);
        if (sportsView != null) {
        missingId = 2131296489;
        LinearLayout worldView = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131296489);
        if (worldView != null) {
        missingId = 2131296463;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131296463) != null) {
        missingId = 2131296515;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296515) != null) {
        missingId = 2131296523;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296523) != null) {
        missingId = 2131296606;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296606) != null) {
        missingId = 2131296659;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296659) != null) {
        missingId = 2131296688;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296688) != null) {
        missingId = 2131296730;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296730) != null) {
        missingId = 2131296950;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131296950) != null) {
        missingId = 2131297005;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131297005) != null) {
        missingId = 2131297073;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131297073) != null) {
        missingId = 2131297150;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131297150) != null) {
        missingId = 2131297158;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131297158) != null) {
        missingId = 2131297169;
        if ((TextView) ViewBindings.findChildViewById(rootView, 2131297169) != null) {
        missingId = 2131297232;
        if ((Toolbar) ViewBindings.findChildViewById(rootView, 2131297232) != null) {
        missingId = 2131297276;
        if ((ImageView) ViewBindings.findChildViewById(rootView, 2131297276) != null) {
            // The inflated layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;
            // The argument order must match the OneLinerCategoryBinding constructor; all container
            // arguments have the same LinearLayout type, so a swap compiles and wires the wrong
            // tile.
            binding = new OneLinerCategoryBinding(root, adContainer, backView, compView,
                    categoryView, economyView, geoView, historyView,
                    indiaView, intUnionView, randomView, scienceView,
                    sportsView, worldView);
            setContentView(root);
            // Fullscreen, and keep the screen on
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Each tile gets its own listener class, and all of them receive this activity.
            binding.backView.setOnClickListener(new BackClickListener(this));
            binding.compView.setOnClickListener(new OneLinerCompClickListener(this));
            binding.historyView.setOnClickListener(new OneLinerHistoryClickListener(this));
            binding.geoView.setOnClickListener(new OneLinerGeoClickListener(this));
            binding.scienceView.setOnClickListener(new OneLinerScienceClickListener(this));
            binding.economyView.setOnClickListener(new OneLinerEconomyClickListener(this));
            binding.sportsView.setOnClickListener(new OneLinerSportsClickListener(this));
            binding.intUnionView.setOnClickListener(new OneLinerIntUnionClickListener(this));
            binding.categoryView.setOnClickListener(new OneLinerCategoryClickListener2(this));
            binding.indiaView.setOnClickListener(new IndiaOneLinerListener(this));
            binding.worldView.setOnClickListener(new WorldOneLinerListener(this));
            binding.randomView.setOnClickListener(new RandomCategoryListener(this));

            SharedPreferences prefs =
                    this.getSharedPreferences("admob", Context.MODE_PRIVATE);
            // If "bOLcat" is absent, the literal "na" becomes the banner unit id.
            String bannerAdUnitId = (prefs.getString("bOLcat", "na"));
            BaseAdView mAdView = new AdView(OneLinerCategoryActivity.this);
            mAdView.setAdUnitId(bannerAdUnitId);
            (binding.adContainer).addView(mAdView);
            AdRequest.Builder adConfig = new AdRequest.Builder();
            AdRequest adRequest = adConfig.build();

            // Both the unit id and the size are set before loadAd is called.
            mAdView.setAdSize(AdSize.BANNER);

            mAdView.loadAd(adRequest);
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
        // getResourceName turns the failing id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling, this opens MainActivity, and finishAffinity then
        // finishes this activity and those below it in the task.
        super.onBackPressed();
        Intent switchToMain = new Intent(OneLinerCategoryActivity.this, MainActivity.class);
        startActivity(switchToMain);
        finishAffinity();
    }

    @Override
    public final void onStart() {
        // Registered here and unregistered in onStop; the pair must stay balanced, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();

    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();

    }
}
