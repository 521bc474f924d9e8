package stubs.device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stand-in for the device's media store (authority "media"), which a JVM doesn't have: one table
 * of files with the MediaStore columns that the picture selector reads (_id, _data, mime_type,
 * media_type, width, height, duration, _size, bucket_id, bucket_display_name, _display_name,
 * date_added), kept in an in-memory SQLite database. Queries run their selection, sort order and
 * limit on it; content://media/external/{file,images/media,video/media,audio/media}/ID opens the
 * file of row ID. The start command inserts the sample files of stubs/media when it starts.
 */
public class MediaStoreProvider extends ContentProvider {

    /** The table's URI, as MediaStore.Files.getContentUri("external") names it. */
    public static final Uri FILES = Uri.parse("content://media/external/file");

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT,"
                + " media_type INTEGER, width INTEGER, height INTEGER, duration INTEGER, _size INTEGER,"
                + " bucket_id INTEGER, bucket_display_name TEXT, _display_name TEXT, date_added INTEGER)");
        return true;
    }

    /**
     * Adds a file of this machine: its type from the name (.jpg/.png image, .mp4 video, else audio),
     * its folder as the bucket; width, height and duration (ms) as given.
     */
    public Uri addFile(File file, int width, int height, long durationMs) {
        String name = file.getName().toLowerCase();
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        if (name.endsWith(".jpg") || name.endsWith(".png")) {
            row.put("mime_type", name.endsWith(".png") ? "image/png" : "image/jpeg");
            row.put("media_type", 1);
        } else if (name.endsWith(".mp4")) {
            row.put("mime_type", "video/mp4");
            row.put("media_type", 3);
        } else {
            row.put("mime_type", name.endsWith(".wav") ? "audio/x-wav" : "audio/mpeg");
            row.put("media_type", 2);
        }
        row.put("width", width);
        row.put("height", height);
        row.put("duration", durationMs);
        row.put("_size", file.length());
        File dir = file.getParentFile();
        row.put("bucket_id", dir.getAbsolutePath().hashCode());
        row.put("bucket_display_name", dir.getName());
        row.put("_display_name", file.getName());
        row.put("date_added", file.lastModified() / 1000);
        return insert(FILES, row);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        if (args == null) {
            args = Bundle.EMPTY;
        }
        return select(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER),
                args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return select(uri, projection, selection, selectionArgs, sortOrder, null);
    }

    /** One SELECT on the table; a row's URI (…/ID) adds "_id = ID". The values stay parameters. */
    private synchronized Cursor select(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                       String sortOrder, String limit) {
        StringBuilder sql = new StringBuilder("SELECT ")
                .append(projection == null ? "*" : TextUtils.join(", ", projection)).append(" FROM files");
        String where = selection;
        long id = rowId(uri);
        if (id >= 0) {
            where = (TextUtils.isEmpty(selection) ? "" : "(" + selection + ") AND ") + "_id = " + id;
        }
        if (!TextUtils.isEmpty(where)) {
            sql.append(" WHERE ").append(where);
        }
        if (!TextUtils.isEmpty(sortOrder)) {
            sql.append(" ORDER BY ").append(sortOrder);
        }
        if (!TextUtils.isEmpty(limit)) {
            sql.append(" LIMIT ").append(limit);
        }
        return db.rawQuery(sql.toString(), selectionArgs);
    }

    /** The id that ends a row's URI, else -1. */
    private static long rowId(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /**
     * A row without _data is a new file that an app saves (the picture selector's camera output): as
     * on a device, the file goes to relative_path/_display_name of the external storage, and its type
     * follows mime_type; the columns the table doesn't keep are dropped.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        if (!values.containsKey("_data")) {
            String folder = values.getAsString("relative_path");
            File dir = new File(android.os.Environment.getExternalStorageDirectory(), folder == null ? "" : folder);
            dir.mkdirs();
            String mime = values.getAsString("mime_type");
            ContentValues row = new ContentValues();
            row.put("_data", new File(dir, values.getAsString("_display_name")).getAbsolutePath());
            row.put("_display_name", values.getAsString("_display_name"));
            row.put("mime_type", mime);
            row.put("media_type", mime == null ? 0 : mime.startsWith("image") ? 1 : mime.startsWith("video") ? 3 : 2);
            row.put("bucket_id", dir.getAbsolutePath().hashCode());
            row.put("bucket_display_name", dir.getName());
            row.put("date_added", System.currentTimeMillis() / 1000);
            values = row;
        }
        return ContentUris.withAppendedId(FILES, db.insert("files", null, values));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = rowId(uri);
        return id >= 0 ? db.delete("files", "_id = ?", new String[]{String.valueOf(id)})
                : db.delete("files", selection, selectionArgs);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long id = rowId(uri);
        return id >= 0 ? db.update("files", values, "_id = ?", new String[]{String.valueOf(id)})
                : db.update("files", values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor row = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    @Override
    public synchronized void shutdown() {
        db.close();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            if (rowId(uri) < 0 || !row.moveToFirst()) {
                throw new FileNotFoundException("no media " + uri);
            }
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
