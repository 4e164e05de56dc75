/*
 * Keeps one process-wide holder of four AppDatabaseHelper objects, one per database file, each
 * created with the db_version integer resource and with its activeVersion copied from its version
 * field. The helpers live in the first group of Object fields. The second group holds
 * SQLiteDatabase handles, which this class never assigns, and closeAll closes whichever of them
 * are non-null.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.AppDatabaseHelper;
import com.dallezo.hindigkquestions.R;

public final class DatabaseHolder {

    /**
     * Null until the first getInstance call; getInstance never replaces it once it is set.
     */
    public static DatabaseHolder instance;

    public Object cAffairsDb, subwiseQuizDb, homeDb, oneLinersDb;
    /**
     * Each must hold an SQLiteDatabase or be null, because closeAll casts every non-null value and
     * any other type throws ClassCastException.
     */
    public Object cAffairsDatabase, subwiseQuizDatabase, homeDatabase, oneLinersDatabase;

    /**
     * Only the first call uses context; later calls return the cached holder and ignore the
     * argument.
     */
    public static DatabaseHolder getInstance(Context context) {
        if (instance == null) {
            DatabaseHolder holder = new DatabaseHolder();

            AppDatabaseHelper cAffairsHelper = new AppDatabaseHelper(context, "c_affairs.db", context.getResources().getInteger(R.integer.db_version));
            context.getResources().getInteger(R.integer.db_version);
            cAffairsHelper.activeVersion = cAffairsHelper.version;
            holder.cAffairsDb = cAffairsHelper;

            AppDatabaseHelper subwiseQuizHelper = new AppDatabaseHelper(context, "subwise_quiz.db", context.getResources().getInteger(R.integer.db_version));
            context.getResources().getInteger(R.integer.db_version);
            subwiseQuizHelper.activeVersion = subwiseQuizHelper.version;
            holder.subwiseQuizDb = subwiseQuizHelper;

            AppDatabaseHelper homeHelper = new AppDatabaseHelper(context, "home.db", context.getResources().getInteger(R.integer.db_version));
            context.getResources().getInteger(R.integer.db_version);
            homeHelper.activeVersion = homeHelper.version;
            holder.homeDb = homeHelper;

            AppDatabaseHelper oneLinersHelper = new AppDatabaseHelper(context, "oneLiners.db", context.getResources().getInteger(R.integer.db_version));
            context.getResources().getInteger(R.integer.db_version);
            oneLinersHelper.activeVersion = oneLinersHelper.version;
            holder.oneLinersDb = oneLinersHelper;

            // Assigned only after all four helpers are built, so an exception from any helper
            // constructor leaves instance null and the next call starts over.
            instance = holder;
        }
        return instance;
    }

    /**
     * The fields keep their references after closing.
     */
    public void closeAll() {
        if (cAffairsDatabase != null) ((SQLiteDatabase) cAffairsDatabase).close();
        if (subwiseQuizDatabase != null)
            ((SQLiteDatabase) subwiseQuizDatabase).close();
        if (homeDatabase != null) ((SQLiteDatabase) homeDatabase).close();
        if (oneLinersDatabase != null)
            ((SQLiteDatabase) oneLinersDatabase).close();
    }
}
