/*
 * Lets calendar-writing code run against maps in memory: insert files ContentValues under an id
 * from one shared counter, query reports every row of a table, and delete drops one row by the id
 * at the end of its Uri. Tests read the rows back through titles or the public tables map, for
 * example to check a column such as rrule.
 */
package com.talvitor.server.walkcts.health.remind;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** In-memory calendar provider for tests: tables of rows, keyed by the Uri's first path part. */
public class FakeCalendarProvider extends ContentProvider {
    /**
     * Rows keep insertion order through LinkedHashMap, so titles and query list events in the
     * order they were added.
     */
    public final Map<String, Map<Long, ContentValues>> tables = new HashMap<>();
    /**
     * Ids come from one counter shared by all tables, start at 1 and are not handed out again
     * after a delete.
     */
    private long nextId = 1;

    private Map<Long, ContentValues> table(Uri uri) {
        // The authority is ignored; a Uri with no path segments throws here.
        return tables.computeIfAbsent(uri.getPathSegments().get(0), k -> new LinkedHashMap<>());
    }

    public List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Only the path counts, so this Uri reaches the same events table an insert with any
        // authority wrote to.
        for (ContentValues row : table(Uri.parse("content://x/events")).values()) {
            titles.add(row.getAsString("title"));
        }
        return titles;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Projection, selection, arguments and sort order are ignored; every row is reported with
        // deleted set to 0.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "deleted"});
        for (Map.Entry<Long, ContentValues> row : table(uri).entrySet()) {
            cursor.addRow(new Object[]{row.getKey(), row.getValue().getAsString("title"), 0});
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        table(uri).put(id, values);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Returns 1 when a row with that id existed and 0 otherwise.
        return table(uri).remove(ContentUris.parseId(uri)) == null ? 0 : 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
