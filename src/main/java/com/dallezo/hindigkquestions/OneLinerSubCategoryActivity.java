/*
 * Shows the quiz sets of one one-liner sub-category. onCreate first checks the layout's views and
 * builds a LayoutBindings from them. It then reads the sub-category id from the "OLsubId" intent
 * extra, and loadLevels uses that id as a table name to fill a RecyclerView with one entry per
 * distinct "type". The count that loadLevels leaves in itemCount decides whether the load-more
 * footer is hidden or wired to LoadItemsClickListener. A banner ad is added to the bound
 * container, and a ConnectivityReceiver is registered in onStart and unregistered in onStop. subId
 * must be set before loadLevels runs, and binding must exist before the title, footer and ad
 * steps.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.quiz.LoadItemsClickListener;
import app.quiz.OneLinerSubCategoryBackListener;
import app.quiz.QuizListAdapter;
import app.quiz.QuizSetInfo;

import app.core.DatabaseHolder;
import app.core.LayoutBindings;

import app.database.AppDatabaseHelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class OneLinerSubCategoryActivity extends AppCompatActivity {
    /**
     * Sub-category id taken from the intent; it serves both as the SQLite table name and as the
     * key that picks the title text.
     */
    public String subId;
    /**
     * Number of entries loadLevels put in the list; onCreate compares it with 9 to decide whether
     * the footer is kept.
     */
    public int itemCount = 0;
    public RecyclerView recyclerView;
    public LayoutBindings binding;
    public static final int DEFAULT_INDEX = 0;

    /*Connectivity receiver*/
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    /**
     * Queries the sub-category table grouped by "type", so each result row is one quiz set and
     * levelsInside is how many rows share that type. limit uses SQLite's "offset,count" form, so
     * "0,10" returns at most the first 10 groups. Each row becomes a QuizSetInfo holding the table
     * name, name, type and count, and the list is handed to a new QuizListAdapter.
     */
    public final void loadLevels(String limit) {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        /*Database implementation*/
        DatabaseHolder dbInstance = DatabaseHolder.getInstance(getApplicationContext());
        AppDatabaseHelper oneLinersHelper = (AppDatabaseHelper) dbInstance.oneLinersDb;
        // A writable connection is opened and stored on the shared holder, so closeAll below can
        // close it once the rows are read.
        dbInstance.oneLinersDatabase = oneLinersHelper.getWritableDatabase();
        QuizSetInfo quizSetInfo; String tableName, levelsInside;
        tableName = subId;
        ArrayList<QuizSetInfo> quizList = new ArrayList<>();
        String[] columnsToReturn = {"name", "type", "count(type) as levelsInside"};
        // "name" is neither grouped nor aggregated, so SQLite takes it from one row of each type
        // group.
        Cursor cursor = ((SQLiteDatabase) dbInstance.oneLinersDatabase).query(tableName, columnsToReturn, null, null, "type", null,
                null, limit);
        if(cursor.moveToFirst()) {
            do{
                quizSetInfo = new QuizSetInfo();
                quizSetInfo.quizSubId = tableName;
                quizSetInfo.setName = cursor.getString(cursor.getColumnIndex("name"));
                quizSetInfo.subCategoryType = cursor.getString(cursor.getColumnIndex("type"));
                // The count comes back as an int and is stored as decimal text; for example, 7
                // rows of one type give allLevels "7".
                levelsInside = String.valueOf(cursor.getInt(cursor.getColumnIndex("levelsInside"))).trim().toString();
                quizSetInfo.allLevels = levelsInside;
                quizList.add(quizSetInfo);
            }while(cursor.moveToNext());
        } cursor.close();
        QuizListAdapter adapter = new QuizListAdapter();
        adapter.items = quizList;
        recyclerView.setAdapter(adapter);
        // The database is closed only after every row has been copied into quizList and the cursor
        // has been closed.
        dbInstance.closeAll();
        // Asks the layout manager for the item count of the adapter just attached, which holds
        // quizList.
        itemCount = recyclerView.getLayoutManager().getItemCount();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be checked first and then passed to
        // setContentView.
        View rootView = getLayoutInflater().inflate(R.layout.activity_one_liner_sub_category, null, false);
        /*look up the layout's views, stopping at the first missing one*/
        int missingId;
        // Each lookup stores its id in missingId first, so a break leaves missingId naming the
        // first absent view. Only the title, ad container, back arrow, footer and scroll view are
        // kept; the other views are checked for presence only.
        findViews:
        {
            missingId = R.id.setListTitle;
            TextView title = ViewBindings.findChildViewById(rootView, missingId);
            if(title == null) break findViews;
            missingId = R.id.adContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, missingId);
            if(container == null) break findViews;
            missingId = R.id.screenHeader;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.backArrow;
            ImageView icon = ViewBindings.findChildViewById(rootView, missingId);
            if(icon == null) break findViews;
            missingId = R.id.setListBody;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.setListCard;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.setListImage;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.loadAllFooter;
            LinearLayout footer = ViewBindings.findChildViewById(rootView, missingId);
            if(footer == null) break findViews;
            missingId = R.id.nestedScroll;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, missingId);
            if(scrollView == null) break findViews;
            missingId = R.id.recyclerView;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerTextA;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerTextC;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerTextD;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.setListToolbar;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            missingId = R.id.headerWaveImage;
            if(ViewBindings.findChildViewById(rootView, missingId) == null) break findViews;
            binding = new LayoutBindings((ConstraintLayout) rootView, title, container, icon, footer, scrollView);
        }
        // binding is assigned only at the end of the block, so it is still null here exactly when
        // a lookup broke out. The exception then names that view's resource; for example, it shows
        // the loadAllFooter id if the footer was missing.
        if(binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        setContentView(rootView);
        /*full screen and keep the screen on*/
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        /*full screen and keep the screen on*/

        /*sub category id, also the table name*/
        subId = getIntent().getStringExtra("OLsubId");

        /*Back Activity Listener*/
        binding.icon.setOnClickListener(new OneLinerSubCategoryBackListener(this));

        /*Load Practice Levels*/
        loadLevels("0,10");

        /*set Title according to ID*/
        if(subId.equals("comp"))
            binding.title.setText("~: Computer GK in हिन्दी :~");
        // These tests have no else, and at most one of them can match; an id outside this list
        // leaves whatever title text the layout supplies.
        if(subId.equals("his"))
            binding.title.setText("~: History GK in हिन्दी :~");
        if(subId.equals("geo"))
            binding.title.setText("~: Geography GK in हिन्दी :~");
        if(subId.equals("sci"))
            binding.title.setText("~: Science GK in हिन्दी :~");
        if(subId.equals("eco"))
            binding.title.setText("~: Economics GK in हिन्दी :~");
        if(subId.equals("sports"))
            binding.title.setText("~: Sports GK in हिन्दी :~");
        if(subId.equals("int_union"))
            binding.title.setText("~: International Union GK in हिन्दी :~");
        if(subId.equals("cons"))
            binding.title.setText("~: Constitution GK in हिन्दी :~");
        if(subId.equals("india"))
            binding.title.setText("~: भारत GK in हिन्दी :~");
        if(subId.equals("world"))
            binding.title.setText("~: विश्व GK in हिन्दी :~");
        if(subId.equals("random"))
            binding.title.setText("~: रैंडम प्रश्नोत्तरी in हिन्दी :~");
        /*set Title according to ID*/

        /*loadItems footer - onClick Listener*/
        if(itemCount <= 9){
            // loadLevels asked for at most 10 groups, so the footer stays only when all 10 came
            // back (itemCount 10). A count of 9 or fewer means every group is already shown, so
            // the footer is removed from the layout.
            binding.footer.setVisibility(View.GONE);
        }else {
            binding.footer.setOnClickListener(new LoadItemsClickListener(this));
        }
        /*loadItems footer - onClick Listener*/

        /*ad banner placing*/
        SharedPreferences sharedPreferences = getSharedPreferences("admob", Context.MODE_PRIVATE);
        // The ad unit id is read from the "admob" preferences under "bOLsubCat", with "na" as the
        // fallback when the key is absent.
        String bannerAdUnitId = sharedPreferences.getString("bOLsubCat", "na");

        BaseAdView adView = new AdView(this);
        adView.setAdUnitId(bannerAdUnitId);
        binding.container.addView(adView);

        final AdRequest adRequest = new AdRequest.Builder().build();
        // The Mobile Ads SDK needs both the ad unit id and the size set before loadAd, so these
        // calls must stay ahead of it.
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(adRequest);
    }

    @Override
    public final void onBackPressed() {
        // super finishes this activity, and the category screen is then started. finishAffinity
        // also finishes the activities below this one in the task that share its affinity, so back
        // from the category screen does not lead to older screens.
        super.onBackPressed();
        startActivity(new Intent(OneLinerSubCategoryActivity.this, OneLinerCategoryActivity.class));
        finishAffinity();
    }

    @Override
    public final void onStart() {
        /*Connectivity Listener*/
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered on every start and unregistered on every stop, which keeps the calls paired;
        // unregistering a receiver that is not registered throws IllegalArgumentException.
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
