package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens a database shipped under assets/databases/. Setting activeVersion to version asks for the
 * asset copy to be taken again when the installed copy is older (SQLiteAssetHelper's forced upgrade).
 */
public class AppDatabaseHelper extends SQLiteAssetHelper {

    public int version;
    public int activeVersion;

    public AppDatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
        this.version = version;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        setForcedUpgrade(activeVersion);
        return super.getWritableDatabase();
    }
}
