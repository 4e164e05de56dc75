/*
 * Lists quiz sets for one subject table or current-affairs sets for one month table, depending on
 * whether the subId or monthId extra arrives. Subject tables go through loadQuizzes, which groups
 * rows by type, reads one page through SQL LIMIT and records the resulting item count in
 * itemCount. Month tables are grouped by type inline in onCreate. Both paths read through the
 * shared DatabaseHolder and close it once the QuizListAdapter holds its list. itemCount then
 * decides whether the footer is hidden or wired to QuizSubCategoryLoadClickListener, and a banner
 * ad follows.
 */
package com.dallezo.hindigkquestions;

import receiver.ConnectivityReceiver;

import app.core.DatabaseHolder;
import app.core.LayoutBindings;

import app.quiz.QuizListAdapter;
import app.quiz.QuizSetInfo;
import app.quiz.QuizSubCategoryBackClickListener;
import app.quiz.QuizSubCategoryLoadClickListener;

import app.database.AppDatabaseHelper;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;

public class QuizSubCategoryActivity extends AppCompatActivity {

    /**
     * subId and monthId are table names. Whichever is non-null picks the list built in onCreate,
     * and subId alone decides where back leads.
     */
    public String subId = null ,monthId = null, catName = null;

    /**
     * Set only by loadQuizzes. It stays 0 on the month path, which keeps the footer hidden there.
     */
    public int itemCount = 0;

    public RecyclerView recyclerView;

    public static final int DEFAULT_VALUE = 0;

    public LayoutBindings binding;

    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBindings.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  //Disables status bar
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);       //keeps screen on

        subId = getIntent().getStringExtra("subId");
        monthId = getIntent().getStringExtra("monthId");
        catName = getIntent().getStringExtra("catName");

        binding.icon.setOnClickListener(new QuizSubCategoryBackClickListener(this));

        if(catName != null){
            binding.title.setText("~: "+catName+" :~");
        }
        else {
            binding.title.setText("~: " + getString(R.string.quiz) + " :~");
        }

        // The first page is "0,10", which SQLite reads as offset 0 and count 10.
        if(subId != null){
            loadQuizzes("0,10");
        }

        // This is not an else: if both extras arrive, both lists are built, and the month adapter,
        // set last, is the one shown.
        if(monthId != null){
            //region Get Views
            recyclerView = findViewById(R.id.recyclerList);
            //endregion

            //region Setup RecyclerView & LinearLayoutManager
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            //endregion

            DatabaseHolder db = DatabaseHolder.getInstance(this.getApplicationContext());
            db.cAffairsDatabase = ((AppDatabaseHelper) db.cAffairsDb).getWritableDatabase();

            //region Perform Query
            final String[] projection = {"type", "count(type) as levelsInside"};
            String groupBy = "type";
            // Groups the whole month table by type with no filter or limit, so each type becomes
            // one set and levelsInside counts its rows.
            Cursor c = ((SQLiteDatabase) db.cAffairsDatabase).query(monthId, projection, null, null, groupBy, null, null);
            //endregion

            ArrayList<QuizSetInfo> items = new ArrayList<>();

            //region Insert Data
            if (c.moveToFirst()) {
                do {
                    QuizSetInfo item = new QuizSetInfo();
                    item.quizSubId = monthId;
                    // The title uses fixed slices of the table name: characters 5 to 7, then "20"
                    // followed by characters 1 and 2. For a name "abcdefgh" and type T this gives
                    // "Quizzes for T fgh 20bc". A name shorter than 8 characters makes substring
                    // throw.
                    item.setName = "Quizzes for " + c.getString(c.getColumnIndex("type")) + " " + monthId.substring(5,8) + " 20" + monthId.substring(1, 3);
                    item.subCategoryType = c.getString(c.getColumnIndex("type"));
                    // On this path allLevels is the row count per type, whereas loadQuizzes stores
                    // the number of distinct levels.
                    item.allLevels = String.valueOf(c.getInt(c.getColumnIndex("levelsInside")));
                    item.quizOrCurrentAffairs = "cAffairs";
                    items.add(item);
                } while (c.moveToNext());
            }
            c.close();
            //endregion

            //region Setup RecyclerView Adapter
            QuizListAdapter adapter = new QuizListAdapter(items);
            recyclerView.setAdapter(adapter);
            //endregion
            db.closeAll();

        }

        // A page holds at most 10 items, so exactly 10 means more may follow; only then is the
        // footer kept and given the load listener. 9 or fewer items hide it.
        if(itemCount <= 9){
            binding.footer.setVisibility(View.GONE);
        }
        else{
            binding.footer.setOnClickListener(new QuizSubCategoryLoadClickListener(this));
        }

        //region Get AdMob Unit from Shared Preference
        SharedPreferences admobPrefs = getSharedPreferences("admob", MODE_PRIVATE);
        String bSubCat = admobPrefs.getString("bSubCat","na");
        //endregion

        //region Initialize AdMob Banner
        BaseAdView mAdView = new AdView(this);
        mAdView.setAdUnitId(bSubCat);
        binding.container.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.loadAd(adRequest);
        //endregion

    }

    /**
     * limit goes straight into the SQL LIMIT clause. Each call builds a new layout manager and a
     * new adapter, so the list is replaced rather than appended to.
     */
    public final void loadQuizzes(String limit) {

        //region Get Views
        recyclerView = findViewById(R.id.recyclerList);
        //endregion

        //region Setup RecyclerView & LinearLayoutManager
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //endregion

        DatabaseHolder db = DatabaseHolder.getInstance(this.getApplicationContext());
        db.subwiseQuizDatabase = ((AppDatabaseHelper) db.subwiseQuizDb).getWritableDatabase();

        ArrayList<QuizSetInfo> items = new ArrayList<>();

        // count(DISTINCT level) gives the number of levels per set, not the number of questions.
        // name comes from one row of each type group.
        final String[] projection = {"name", "type", "count(DISTINCT level) as levelsInside"};
        String groupBy = "type";
        Cursor c = ((SQLiteDatabase) db.subwiseQuizDatabase).query(subId, projection, null, null, groupBy, null, null, limit);

        if (c.moveToFirst()) {
            do {
                QuizSetInfo item = new QuizSetInfo();
                item.quizSubId = subId;
                item.setName = c.getString(c.getColumnIndex("name"));
                item.allLevels = String.valueOf(c.getInt(c.getColumnIndex("levelsInside")));
                item.subCategoryType = c.getString(c.getColumnIndex("type"));
                item.quizOrCurrentAffairs = "quiz";
                items.add(item);
            } while (c.moveToNext());
        }
        c.close();

        //region Setup RecyclerView Adapter
        QuizListAdapter adapter = new QuizListAdapter(items);
        recyclerView.setAdapter(adapter);
        //endregion
        db.closeAll();
        // This is read after setAdapter, so the layout manager reports the new adapter's item
        // count.
        itemCount = recyclerView.getLayoutManager().getItemCount();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent;
        if(subId != null){
            intent = new Intent(QuizSubCategoryActivity.this, QuizCategoryActivity.class);
        }
        else {
            intent = new Intent(QuizSubCategoryActivity.this, MainActivity.class);
        }
        startActivity(intent);
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, leaving the screen just started as the way forward.
        finishAffinity();
    }

    @Override
    public final void onStart() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }
}
