/*
 * Stand-in for CWAC-Provider's LegacyCompatCursorWrapper, which is on no registry. FileProvider's
 * cursor only has the display name and size columns; older clients also ask for the legacy
 * "_data" and "mime_type" columns and fail when they are missing. This wrapper copies the rows
 * into a MatrixCursor with those two columns added when absent: "mime_type" is guessed from the
 * display name's extension (null when there is none), "_data" is null, as no file path is shared.
 */
package com.commonsware.cwac.provider;

import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.MatrixCursor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LegacyCompatCursorWrapper extends CursorWrapper {

    private static final String DATA = "_data";
    private static final String MIME_TYPE = "mime_type";

    public LegacyCompatCursorWrapper(Cursor cursor) {
        super(withLegacyColumns(cursor));
    }

    private static Cursor withLegacyColumns(Cursor cursor) {
        List<String> columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        int original = columns.size();
        if (!columns.contains(DATA)) {
            columns.add(DATA);
        }
        if (!columns.contains(MIME_TYPE)) {
            columns.add(MIME_TYPE);
        }
        if (columns.size() == original) {
            return cursor;
        }
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        MatrixCursor copy = new MatrixCursor(columns.toArray(new String[0]), cursor.getCount());
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            Object[] row = new Object[columns.size()];
            for (int i = 0; i < original; i++) {
                row[i] = value(cursor, i);
            }
            for (int i = original; i < row.length; i++) {
                if (columns.get(i).equals(MIME_TYPE) && nameIndex >= 0) {
                    row[i] = mimeType(cursor.getString(nameIndex));
                }
            }
            copy.addRow(row);
        }
        cursor.close();
        return copy;
    }

    private static Object value(Cursor cursor, int column) {
        switch (cursor.getType(column)) {
            case Cursor.FIELD_TYPE_INTEGER:
                return cursor.getLong(column);
            case Cursor.FIELD_TYPE_FLOAT:
                return cursor.getDouble(column);
            case Cursor.FIELD_TYPE_BLOB:
                return cursor.getBlob(column);
            case Cursor.FIELD_TYPE_STRING:
                return cursor.getString(column);
            default:
                return null;
        }
    }

    private static String mimeType(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        return MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }
}
