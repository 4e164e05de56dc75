/*
 * Shows one page of one-liner questions from a database table, filtered by a type, with back and
 * forward paging and AdMob banner, interstitial and rewarded interstitial ads. onCreate checks the
 * inflated layout for every required view and stores most of them in the binding. It then reads
 * the table, type, item count and title from the launching Intent and calls updatePagination and
 * loadQuestions. Those two methods share currentPage, totalPages and queryOffset: the first sets
 * up the paging controls and one full-screen ad for currentPage, the second reads rows starting at
 * queryOffset into a fresh adapter. A connectivity receiver is registered only while the activity
 * is started.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.AdLoadCallback;
import app.quiz.OneLinerAdapter;
import app.quiz.OneLinerBackListener;
import app.quiz.OneLinerForwardListener;
import app.quiz.OneLinerItem;
import app.quiz.OneLinerNavListener;
import app.quiz.RewardedInterstitialLoadCallback;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import app.core.DatabaseHolder;

import app.database.AppDatabaseHelper;

import bindings.OneLinerBinding;

import com.google.android.gms.ads.BaseAdView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class OneLinerActivity extends AppCompatActivity {
    /**
     * Table that loadQuestions queries, also handed back as the "OLsubId" extra when leaving
     * through onBackPressed; set from the "tableName" extra.
     */
    public String tableName;
    /**
     * Matched against the type column in the WHERE clause of loadQuestions, taken from the "type"
     * extra.
     */
    public String type;
    /**
     * Number of questions in this sub-category, replaced in onCreate by the parsed "subItems"
     * extra and used only to derive totalPages.
     */
    public int subItemCount = 10;
    public final int pageSize = 10;
    /**
     * Ceiling of subItemCount / pageSize, computed in onCreate.
     */
    public int totalPages = 1;
    /**
     * One-based: updatePagination treats 1 as the first page and anything at or past totalPages as
     * the last.
     */
    public int currentPage = 1;
    /**
     * Row offset written in front of ",10" in the LIMIT clause; 0 reads the first ten matching
     * rows.
     */
    public int queryOffset = 0;
    public OneLinerBinding binding;
    public final String[] tokenHolder = {"guest-account"};
    /**
     * Assigned in onCreate before loadQuestions first runs, because loadQuestions finishes by
     * setting its adapter.
     */
    public RecyclerView recyclerView;
    /**
     * Both ad fields start null; updatePagination shows whichever one it needs when it is non-null
     * and requests a load otherwise.
     */
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedAd;
    /**
     * Registered in onStart and unregistered in onStop, so it only receives broadcasts while the
     * activity is started.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    /**
     * Requests an interstitial with the unit id stored under "iOL" in the "admob" preferences, or
     * the string "na" when the key is absent; the result goes to an AdLoadCallback built with this
     * activity.
     */
    public final void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();


        SharedPreferences prefs = getSharedPreferences("admob", Context.MODE_PRIVATE);
        String unitId = prefs.getString("iOL", "na");

        InterstitialAd.load(this, unitId, adRequest, new AdLoadCallback(this, 0));
    }

    /**
     * Works like loadInterstitialAd, but for a rewarded interstitial whose unit id is stored under
     * "iROl".
     */
    public final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        SharedPreferences prefs = getSharedPreferences("admob", Context.MODE_PRIVATE);
        String unitId = prefs.getString("iROl", "na");

        RewardedInterstitialAd.load(this, unitId,
                adRequest, new RewardedInterstitialLoadCallback(this, 0));
    }

    /**
     * Refreshes the paging controls for currentPage and shows or requests one full-screen ad on
     * every call. Example: with totalPages 3, page 1 dims and disables back and enables forward,
     * page 2 enables both, and page 3 enables back and dims forward. The last page picks the
     * rewarded ad and any other page the interstitial. Each call replaces both click listeners, so
     * each button only ever has one.
     */
    public final void updatePagination() {
        // Update the back and forward buttons
        if (currentPage == 1) {
            ((LinearLayout) binding.backButton).setAlpha(0.5f);
            ((LinearLayout) binding.backButton).setEnabled(false);
        } else {
            ((LinearLayout) binding.backButton).setAlpha(1.0f);
            ((LinearLayout) binding.backButton).setEnabled(true);
        }

        // Also true when totalPages is 0 because there are no items, so forward is disabled and
        // the text reads "1/0".
        if (currentPage >= totalPages) {
            ((LinearLayout) binding.forwardButton).setAlpha(0.5f);
            ((LinearLayout) binding.forwardButton).setEnabled(false);
            if (rewardedAd != null) {
                // The reward callback is empty, so an earned reward has no effect here.
                rewardedAd.show(this, rewardItem -> {
                });
            } else {
                // No rewarded ad is held, so one is requested; it can only be shown on a later
                // call to this method.
                loadRewardedAd();
            }
        } else {
            ((LinearLayout) binding.forwardButton).setAlpha(1.0f);
            ((LinearLayout) binding.forwardButton).setEnabled(true);
            // Any page before the last shows the interstitial if one is held, otherwise requests
            // one.
            if (interstitialAd != null) {
                interstitialAd.show(this);
            } else {
                loadInterstitialAd();
            }
        }
        // Update the page text
        ((TextView) binding.pageText).setText(currentPage + "/" + totalPages);
        // Click listeners
        ((LinearLayout) binding.forwardButton).setOnClickListener(new OneLinerForwardListener(this));

        ((LinearLayout) binding.backButton).setOnClickListener(new OneLinerBackListener(this));
    }

    /**
     * Builds the screen, or throws NullPointerException naming the first required view the layout
     * lacks. Each check stores that view's id in missingId before looking it up, so a null result
     * falls out of the nested ifs with that id still set. Only when every lookup succeeds does the
     * innermost block run and return.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required view; the first missing one is reported after the checks
        View rootView = getLayoutInflater().inflate(R.layout.activity_one_liner, null, false);
        int missingId = R.id.adContainer;
        LinearLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
        if (adContainer != null) {
            missingId = R.id.screenHeader;
            // This view and the RecyclerView and Toolbar checked below only have to exist; they are
            // not stored in the binding.
            if (ViewBindings.findChildViewById(rootView, R.id.screenHeader) != null) {
                missingId = R.id.pagerNavIcon;
                ImageView navIcon = ViewBindings.findChildViewById(rootView, R.id.pagerNavIcon);
                if (navIcon != null) {
                    missingId = R.id.pagerScroll;
                    NestedScrollView scrollView =
                            ViewBindings.findChildViewById(rootView, R.id.pagerScroll);
                    if (scrollView != null) {
                        missingId = R.id.pagerForward;
                        LinearLayout forwardButton =
                                ViewBindings.findChildViewById(rootView, R.id.pagerForward);
                        if (forwardButton != null) {
                            missingId = R.id.pagerPageText;
                            TextView pageText = ViewBindings.findChildViewById(rootView, R.id.pagerPageText);
                            if (pageText != null) {
                                missingId = R.id.pagerBack;
                                LinearLayout backButton =
                                        ViewBindings.findChildViewById(rootView, R.id.pagerBack);
                                if (backButton != null) {
                                    missingId = R.id.recycler_view;
                                    if (ViewBindings.findChildViewById(rootView, R.id.recycler_view) != null) {
                                        missingId = R.id.pagerTitle;
                                        TextView titleView =
                                                ViewBindings.findChildViewById(rootView, R.id.pagerTitle);
                                        if (titleView != null) {
                                            missingId = R.id.pagerToolbar;
                                            if (ViewBindings.findChildViewById(rootView, R.id.pagerToolbar) != null) {
                                                // The layout's root must be a ConstraintLayout,
                                                // otherwise this cast throws ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) rootView;
                                                OneLinerBinding oneLinerBinding = new OneLinerBinding();
                                                oneLinerBinding.adContainer = adContainer;
                                                oneLinerBinding.navIcon = navIcon;
                                                oneLinerBinding.scrollView = scrollView;
                                                oneLinerBinding.forwardButton = forwardButton;
                                                oneLinerBinding.pageText = pageText;
                                                oneLinerBinding.backButton = backButton;
                                                oneLinerBinding.titleView = titleView;
                                                // binding is assigned before updatePagination runs
                                                // below, because that method reads its buttons and
                                                // page text.
                                                binding = oneLinerBinding;
                                                setContentView(root);
                                                // Fullscreen, and keep the screen on
                                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                                // FLAG_KEEP_SCREEN_ON keeps the display awake only
                                                // while this window is visible.
                                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                                                Intent intent = getIntent();
                                                tableName = intent.getStringExtra("tableName");
                                                // Integer.parseInt throws NumberFormatException if
                                                // "subItems" is missing or not a whole number, which
                                                // ends onCreate.
                                                subItemCount = Integer.parseInt(intent.getStringExtra("subItems"));
                                                type = intent.getStringExtra("type");
                                                String subCatName = intent.getStringExtra("subCatName");
                                                // Integer ceiling division: 25 items give (25 + 9) /
                                                // 10 = 3 pages, 20 give 29 / 10 = 2, and 0 give 0.
                                                totalPages = (subItemCount + pageSize - 1) / pageSize;
                                                ((TextView) binding.titleView).setText("~: " + subCatName + " :~");
                                                ((TextView) binding.titleView).setSelected(true);

                                                //Buttons
                                                ((ImageView) binding.navIcon).setOnClickListener(new OneLinerNavListener(this));

                                                //RecyclerView
                                                recyclerView = findViewById(R.id.recycler_view);
                                                // findViewById finds the list here because
                                                // setContentView has already attached the layout.
                                                recyclerView.setLayoutManager(new LinearLayoutManager(this));

                                                //initialize
                                                updatePagination();
                                                // queryOffset is still 0 at this point, so the first
                                                // ten matching rows are shown.
                                                loadQuestions();

                                                SharedPreferences prefs =
                                                        this.getSharedPreferences("admob", Context.MODE_PRIVATE);
                                                // Banner unit id from the "bOL" key, with the same
                                                // "na" fallback as the full-screen ads.
                                                String bannerAdUnitId = prefs.getString("bOL", "na");
                                                BaseAdView mAdView = new AdView(OneLinerActivity.this);

                                                // The unit id and, below, the ad size are both set
                                                // before loadAd, which needs them.
                                                mAdView.setAdUnitId(bannerAdUnitId);
                                                ((LinearLayout) binding.adContainer).addView(mAdView);

                                                AdRequest adRequest = new AdRequest.Builder().build();


                                                mAdView.setAdSize(AdSize.BANNER);
                                                mAdView.loadAd(adRequest);


                                                // Requests both full-screen ads so that a later
                                                // updatePagination call can show one.
                                                loadInterstitialAd();

                                                loadRewardedAd();
                                                // Returning here skips the throw below, which is
                                                // reached only when a lookup failed.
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
        // getResourceName turns missingId into the view's resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Reads up to ten rows of ind, q and a from tableName where type equals the type field,
     * starting at queryOffset, and shows them through a new adapter that replaces any previous
     * one. Example: queryOffset 20 gives the LIMIT "20,10", which in SQLite skips 20 matching rows
     * and returns rows 21 to 30. A short last page returns fewer rows, and no match leaves an
     * empty list.
     */
    public final void loadQuestions() {

        DatabaseHolder databaseHolder = DatabaseHolder.getInstance(getApplicationContext());
        // Fetched again on each call; closeAll is invoked on the same holder once the adapter is
        // set.
        databaseHolder.oneLinersDatabase = ((AppDatabaseHelper) databaseHolder.oneLinersDb).getWritableDatabase();


        // --- Read one page of questions ---
        ArrayList<OneLinerItem> items = new ArrayList<>();
        // type is bound as a query argument instead of being joined into the SQL text.
        String[] args = new String[]{type};
        String selection = "type = ? ";
        // The row count is written literally as 10 here, separate from pageSize.
        String limit = ",10";

        Cursor cursor = ((SQLiteDatabase) databaseHolder.oneLinersDatabase).query(
                tableName,                              // Table name
                new String[]{"ind", "q", "a"},          // Columns to query
                selection,                              // WHERE clause
                args,                                   // WHERE arguments
                null,                                   // GROUP BY
                null,                                   // HAVING
                null,                                   // ORDER BY
                queryOffset + limit                     // LIMIT
        );

        // moveToFirst returns false for an empty result, so the loop is skipped and the adapter
        // gets an empty list.
        if (cursor.moveToFirst()) {
            do {
                OneLinerItem item = new OneLinerItem();
                item.indexText = cursor.getString(cursor.getColumnIndex("ind"));
                // The table name, not a column value.
                item.tableName = tableName;
                // The Java literal "\\n" is a backslash followed by n; each such pair stored in
                // the text becomes a real line break.
                item.title = cursor.getString(cursor.getColumnIndex("q")).replace("\\n", "\n");
                item.subtitle = cursor.getString(cursor.getColumnIndex("a")).replace("\\n", "\n");
                items.add(item);
            } while (cursor.moveToNext());
        }
        // All values have been copied into items, so the cursor can be closed before the adapter
        // is built.
        cursor.close();

        // Set Adapter
        OneLinerAdapter adapter = new OneLinerAdapter();
        adapter.items = items;
        // The adapter receives the page's starting row along with its items.
        adapter.offset = queryOffset;
        recyclerView.setAdapter(adapter);

        databaseHolder.closeAll();
    }

    /**
     * Runs the inherited back handling, then opens OneLinerSubCategoryActivity with this table
     * name as "OLsubId" and calls finishAffinity, which finishes this activity and those below it
     * in the task that share its affinity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent switchToOneLinerSubCategory =
                new Intent(OneLinerActivity.this, OneLinerSubCategoryActivity.class);
        switchToOneLinerSubCategory.putExtra("OLsubId", tableName);
        startActivity(switchToOneLinerSubCategory);
        finishAffinity();
    }

    @Override
    public final void onStart() {
        // Connectivity changes arrive as CONNECTIVITY_ACTION broadcasts to connectivityReceiver.
        final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();

    }

    @Override
    public final void onStop() {
        // Matches the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay paired.
        unregisterReceiver(connectivityReceiver);
        super.onStop();

    }

    // Runs the inherited back navigation, skipping this activity's override
    public static void handleNavClick(OneLinerActivity activity) {
        activity.superBackPressed();
    }

    /**
     * A static method cannot call super, so this instance method gives handleNavClick a way
     * to reach it.
     */
    private void superBackPressed() {
        super.onBackPressed();
    }
}
