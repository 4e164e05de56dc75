/*
 * Shows the levels of one quiz set, or passes straight on to QuizActivity when the set is not a
 * plain quiz. Intent extras supply the table (QuizSubId), the set type, the quiz kind and the
 * title. For kind "quiz", getLevels groups that table's rows by level and hands them to a
 * QuizAdapter shown in the list. A banner ad whose unit id comes from the "admob" preferences
 * fills the ad container on both paths. Back leads to QuizSubCategoryActivity with the extra that
 * screen needs to rebuild its list.
 */
package com.dallezo.hindigkquestions;

import binding.ActivityQuizLevelBinding;

import receiver.ConnectivityReceiver;

import app.core.DatabaseHolder;

import app.quiz.QuizAdapter;
import app.quiz.QuizLevel;
import app.quiz.QuizLevelBackListener;

import app.database.AppDatabaseHelper;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import java.util.ArrayList;

public class QuizLevelActivity extends AppCompatActivity {

    /**
     * Filled from intent extras in onCreate. quizSubId is also used as a table name, and quizType
     * picks both the onCreate path and the extra key that onBackPressed sends.
     */
    public String quizSubId = null,subCatType = null,quizType = null,setName = null;

    public RecyclerView recyclerView;

    public ActivityQuizLevelBinding binding;

    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuizLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  //Disables status bar
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);       //keeps screen on

        quizSubId = getIntent().getStringExtra("QuizSubId");
        subCatType = getIntent().getStringExtra("SubCatType");
        quizType = getIntent().getStringExtra("quizORcAffairs");
        setName = getIntent().getStringExtra("setName");

        binding.backButton.setOnClickListener(new QuizLevelBackListener(this));

        // Only the exact string "quiz" lists levels here; any other value is forwarded to
        // QuizActivity.
        if(quizType.equals("quiz")){

            //region Get Views
            recyclerView = findViewById(R.id.recyclerList);
            //endregion

            //region Setup RecyclerView & LinearLayoutManager
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            //endregion

            DatabaseHolder db = DatabaseHolder.getInstance(this.getApplicationContext());
            // The writable handle is stored on the shared holder before querying. closeAll below
            // runs only after getLevels has read and closed its cursor and copied every row into
            // the adapter's list.
            db.subwiseQuizDatabase = ((AppDatabaseHelper) db.subwiseQuizDb).getWritableDatabase();
            // allLevels falls back to 1 when the extra is absent, and every level item carries
            // this same value.
            QuizAdapter adapter = this.getLevels((SQLiteDatabase) db.subwiseQuizDatabase, quizSubId, subCatType, getIntent().getIntExtra("allLevels", 1));
            recyclerView.setAdapter(adapter);
            db.closeAll();

        }
        else{
            // Non-quiz sets skip the level list: the same four extras go on to QuizActivity, while
            // this activity still sets its title and ad below.
            Intent quizIntent = new Intent(QuizLevelActivity.this,QuizActivity.class);
            quizIntent.putExtra("QuizSubId",quizSubId);
            quizIntent.putExtra("SubCatType",subCatType);
            quizIntent.putExtra("quizORcAffairs",quizType);
            quizIntent.putExtra("setName",setName);
            startActivity(quizIntent);
        }

        // setName is null when the caller sent none; the title then falls back to the quiz string
        // resource.
        if(setName != null){
            binding.titleText.setText("~: "+setName+" :~");
        }
        else {
            binding.titleText.setText("~: " + getString(R.string.quiz) + " :~");
        }


        //region Get AdMob Unit from Shared Preference
        SharedPreferences admobPrefs = getSharedPreferences("admob", MODE_PRIVATE);
        // With no stored unit id, the ad view is given the literal "na" as its unit id.
        String bCatLevel = admobPrefs.getString("bCatLevel","na");
        //endregion

        //region Initialize AdMob Banner
        BaseAdView mAdView = new AdView(this);
        mAdView.setAdUnitId(bCatLevel);
        binding.adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.loadAd(adRequest);
        //endregion

    }

    @Override
    public final void onBackPressed() {
        // Back opens QuizSubCategoryActivity with this subject id as "subId", or with the month
        // table as "monthId" for a current-affairs set, so that screen reloads the same sets.
        super.onBackPressed();
        Intent intent;
        intent = new Intent(QuizLevelActivity.this, QuizSubCategoryActivity.class);
        if(quizType.equals("quiz")){
            intent.putExtra("subId",quizSubId);
        }else {
            intent.putExtra("monthId",quizSubId);
        }
        startActivity(intent);
    }

    /**
     * tableName is the table to read. Each distinct level among rows whose type matches becomes one
     * item. For example, three rows at level 1 and five at level 2 give "Level: 1" with "3
     * Questions" and "Level: 2" with "5 Questions". Because rows are grouped by level, name comes
     * from one row of each group.
     */
    public QuizAdapter getLevels(SQLiteDatabase db, String tableName, String type, int levelsCount){
        ArrayList<QuizLevel> items = new ArrayList<>();
        final String[] projection = {"name","type","level","count(level) as levelsInside"};
        String groupBy = "level";
        String where = "type = ? ";
        String[] selectionArgs = {type};
        // This runs SELECT name, type, level, count(level) FROM tableName WHERE type = ? GROUP BY
        // level. There is no ORDER BY, so item order is whatever SQLite returns.
        Cursor c = db.query(tableName,projection,where,selectionArgs,groupBy,null,null);
        // An empty result leaves moveToFirst false, so the adapter gets an empty list.
        if(c.moveToFirst()){
            do{
                QuizLevel item = new QuizLevel();
                item.categoryId = tableName;
                item.title = c.getString(c.getColumnIndex("name")) + " - Level: " + c.getInt(c.getColumnIndex("level"));
                item.subId = c.getString(c.getColumnIndex("type"));
                item.level = c.getInt(c.getColumnIndex("level"));
                item.subtitle = String.valueOf(c.getInt(c.getColumnIndex("levelsInside")))+" Questions";
                // Every item is marked "quiz" because only the quiz path of onCreate calls this
                // method.
                item.quizOrCurrentAffairs = "quiz";
                item.count = levelsCount;
                items.add(item);
            }while(c.moveToNext());
        }
        // The cursor is closed before the adapter is returned, so nothing later reads from it.
        c.close();
        QuizAdapter adapter = new QuizAdapter(0);
        adapter.items = items;
        return adapter;
    }

    @Override
    public final void onStart() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        // Registered here and unregistered in onStop, so each start has exactly one matching
        // removal; unregistering a receiver that was never registered would throw.
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }
}
