package app.data.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.db.entity.StepRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The step database: one StepRecord row per date, in SQLite. StepService opens it with init; the
 * pages read it with findAll.
 */
public class DataStore extends SQLiteOpenHelper {
    private static final String TABLE = "step_record";
    private static volatile DataStore instance;
    private final Context context;

    private DataStore(Context context) {
        super(context, "step.db", null, 1);
        this.context = context;
    }

    /** Opens the store of this application; a new application (as in tests) gets its own. */
    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DataStore(app);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT UNIQUE, step INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** All rows of the type's table, oldest date first; empty before init. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> findAll(Class<T> type) {
        if (type != StepRecord.class) {
            throw new IllegalArgumentException("no table for " + type.getName());
        }
        List<StepRecord> rows = new ArrayList<>();
        if (instance == null) {
            return (List<T>) rows;
        }
        try (Cursor c = instance.getReadableDatabase().query(TABLE, new String[]{"date", "step"},
                null, null, null, null, "date ASC")) {
            while (c.moveToNext()) {
                rows.add(new StepRecord(c.getString(0), c.getInt(1)));
            }
        }
        return (List<T>) rows;
    }

    /** The row of one date, or null. */
    public static StepRecord find(String date) {
        if (instance == null) {
            return null;
        }
        try (Cursor c = instance.getReadableDatabase().query(TABLE, new String[]{"date", "step"},
                "date = ?", new String[]{date}, null, null, null)) {
            return c.moveToFirst() ? new StepRecord(c.getString(0), c.getInt(1)) : null;
        }
    }

    /** Writes the row of its date, replacing an earlier one. */
    public static void save(StepRecord record) {
        if (instance == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("date", record.date);
        values.put("step", record.step);
        instance.getWritableDatabase().insertWithOnConflict(TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }
}
