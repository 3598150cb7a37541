/*
 * FileProvider that passes each query result through LegacyCompatCursorWrapper from the CWAC
 * provider library, so clients receive that wrapped cursor instead of the plain FileProvider
 * cursor.
 */
package com.ixvilix.emaq.utils;

import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.commonsware.cwac.provider.LegacyCompatCursorWrapper;

public class LegacyCompatFileProvider extends FileProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return (new LegacyCompatCursorWrapper(super.query(uri, projection, selection,
                selectionArgs, sortOrder)));
    }
}
