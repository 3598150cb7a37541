/*
 * Implements SafetiesDAO over the Safeties table of the RoomDatabase passed to the constructor.
 * Inserts and updates go through adapters that bind a Safeties object's four fields in column
 * order, and deletes borrow shared compiled statements. Each write runs in its own transaction,
 * which rolls back if the statement throws. findAll and findById each acquire a pooled query, map
 * every cursor row to a new Safeties, and release the cursor and query in finally. id_ is the key
 * in the update's WHERE clause, while deleteFromId and findById match the separate id column with
 * LIKE.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.db.entities.Safeties;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SafetiesDAO_Impl implements SafetiesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSafeties;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSafeties;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public SafetiesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSafeties = new EntityInsertionAdapter<Safeties>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id_ of 0 as NULL rather than 0. OR ABORT makes a conflict throw,
        // which ends the surrounding transaction without committing.
        return "INSERT OR ABORT INTO `Safeties`(`id_`,`id`,`name`,`active`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Safeties value) {
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        // name and active are bound as NULL when they are null, because bindString does not accept
        // null; id_ and id are always bound.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getActive() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActive());
        }
      }
    };
    this.__updateAdapterOfSafeties = new EntityDeletionOrUpdateAdapter<Safeties>(__db) {
      @Override
      public String createQuery() {
        // Parameter 5 finds the row by id_, and id_ is rewritten to its own value. A Safeties
        // whose id_ matches no row changes nothing.
        return "UPDATE OR ABORT `Safeties` SET `id_` = ?,`id` = ?,`name` = ?,`active` = ? WHERE `id_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Safeties value) {
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getActive() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActive());
        }
        stmt.bindLong(5, value.getId_());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Safeties";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // For example, a text id "5" deletes rows whose id is 5 but not 50, while "5%" also
        // deletes 50 and 512. A null id matches nothing.
        final String _query = "DELETE FROM Safeties WHERE id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Safeties items) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSafeties.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Safeties> items) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failing element undoes the earlier ones in the
      // same call.
      __insertionAdapterOfSafeties.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Safeties items) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSafeties.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteFromId(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromId.release(_stmt);
    }
  }

  @Override
  public List<Safeties> findAll() {
    final String _sql = "SELECT * FROM Safeties";
    // Zero bind slots, because this query takes no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      // An empty table yields an empty list, never null.
      final List<Safeties> _result = new ArrayList<Safeties>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Safeties _item;
        _item = new Safeties();
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        _item.setId_(_tmpId_);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpActive;
        // A NULL name or active column is read back as a null String.
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned only after the cursor is closed, and this runs even if
      // mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<Safeties> findById(final String id) {
    final String _sql = "SELECT * FROM Safeties where id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes id LIKE NULL unknown for every row, so the result is an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final List<Safeties> _result = new ArrayList<Safeties>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Safeties _item;
        _item = new Safeties();
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        _item.setId_(_tmpId_);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpActive;
        _tmpActive = _cursor.getString(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
