package com.dallezo.hindigkquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.DatabaseHolder;
import app.database.AppDatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHolderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forget() {
        DatabaseHolder.getInstance(context).closeAll();
        DatabaseHolder.instance = null;
    }

    private static int count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor c = db.rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    @Test
    public void eachShippedDatabaseAnswersTheAppsQueries() {
        DatabaseHolder holder = DatabaseHolder.getInstance(context);

        SQLiteDatabase cAffairs = ((AppDatabaseHelper) holder.cAffairsDb).getWritableDatabase();
        holder.cAffairsDatabase = cAffairs;
        assertTrue(count(cAffairs, "SELECT name FROM sqlite_master WHERE type='table' AND name NOT IN ('sqlite_sequence','android_metadata') ORDER BY name DESC LIMIT 18") >= 8);
        assertEquals(4, count(cAffairs, "SELECT type, count(type) AS levelsInside FROM t2612Dec GROUP BY type"));

        SQLiteDatabase quiz = ((AppDatabaseHelper) holder.subwiseQuizDb).getWritableDatabase();
        holder.subwiseQuizDatabase = quiz;
        assertEquals(12, count(quiz, "SELECT name,type,count(DISTINCT level) AS levelsInside FROM comp GROUP BY type"));
        assertEquals(3, count(quiz, "SELECT ind,q,a,b,c,d,ans,exp FROM his WHERE type=? AND level=?", "1", "2"));

        SQLiteDatabase oneLiners = ((AppDatabaseHelper) holder.oneLinersDb).getWritableDatabase();
        holder.oneLinersDatabase = oneLiners;
        assertEquals(10, count(oneLiners, "SELECT ind,q,a FROM comp WHERE type=? LIMIT 10,10", "1"));

        SQLiteDatabase home = ((AppDatabaseHelper) holder.homeDb).getWritableDatabase();
        holder.homeDatabase = home;
        assertEquals(1, count(home, "SELECT * from home WHERE ind = ? ", "1000"));
    }

    @Test
    public void raisingTheVersionTakesTheAssetCopyAgain() {
        AppDatabaseHelper first = new AppDatabaseHelper(context, "home.db", 1);
        first.activeVersion = first.version;
        first.getWritableDatabase().execSQL("DELETE FROM home");
        first.close();

        AppDatabaseHelper same = new AppDatabaseHelper(context, "home.db", 1);
        same.activeVersion = same.version;
        assertEquals(0, count(same.getWritableDatabase(), "SELECT * FROM home"));
        same.close();

        AppDatabaseHelper raised = new AppDatabaseHelper(context, "home.db", 2);
        raised.activeVersion = raised.version;
        assertEquals(1000, count(raised.getWritableDatabase(), "SELECT * FROM home"));
        raised.close();
    }
}
