/*
 * Keeps SyncObject records in the syncinspec table, each pairing an idParent with an int sync
 * value. Writes run through prepared adapters or shared statements, with one transaction per call.
 * Reads query on the calling thread and copy each row into a new SyncObject. idParent is both the
 * column update matches and the one deleteFromId and findById compare with LIKE.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.db.entities.SyncObject;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SyncDAO_Impl implements SyncDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSyncObject;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSyncObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public SyncDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncObject = new EntityInsertionAdapter<SyncObject>(__db) {
      @Override
      public String createQuery() {
        // idParent is bound as given, with no nullif, so an idParent of 0 is stored as 0. OR ABORT
        // makes a conflicting insert throw, which rolls back the call's transaction.
        return "INSERT OR ABORT INTO `syncinspec`(`idParent`,`sync`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncObject value) {
        // Both columns are numeric, so no null checks are needed when binding.
        stmt.bindLong(1, value.getIdParent());
        stmt.bindLong(2, value.getSync());
      }
    };
    this.__updateAdapterOfSyncObject = new EntityDeletionOrUpdateAdapter<SyncObject>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `syncinspec` SET `idParent` = ?,`sync` = ? WHERE `idParent` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncObject value) {
        stmt.bindLong(1, value.getIdParent());
        stmt.bindLong(2, value.getSync());
        // The third placeholder is the WHERE key, so a row changes only when its idParent equals
        // the object's; otherwise nothing is updated.
        stmt.bindLong(3, value.getIdParent());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM syncinspec";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares idParent as text and treats % and _ as wildcards. "3" deletes idParent 3,
        // while "3_" deletes 30 through 39.
        final String _query = "DELETE FROM syncinspec WHERE idParent LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SyncObject syncstatus) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSyncObject.insert(syncstatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<SyncObject> syncstatus) {
    __db.beginTransaction();
    try {
      // The list is inserted in one transaction, so one failing element rolls back all of them.
      __insertionAdapterOfSyncObject.insert(syncstatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SyncObject syncstatus) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSyncObject.handle(syncstatus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared DELETE is borrowed for this call and released after endTransaction, so a later
    // call can reuse it.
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
  public void deleteFromId(String idSync) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null idSync binds NULL, which LIKE never matches, so no row is deleted.
      if (idSync == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, idSync);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromId.release(_stmt);
    }
  }

  @Override
  public List<SyncObject> findAll() {
    final String _sql = "SELECT * FROM syncinspec";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdParent = _cursor.getColumnIndexOrThrow("idParent");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<SyncObject> _result = new ArrayList<SyncObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncObject _item;
        _item = new SyncObject();
        final int _tmpIdParent;
        _tmpIdParent = _cursor.getInt(_cursorIndexOfIdParent);
        _item.setIdParent(_tmpIdParent);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        _item.setSync(_tmpSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released once the cursor is closed, whether the mapping finished or
      // threw.
      _statement.release();
    }
  }

  @Override
  public List<SyncObject> findById(String idSync) {
    // Works like findAll but filters by LIKE on idParent; a null idSync matches nothing and
    // returns an empty list.
    final String _sql = "SELECT * FROM syncinspec where idParent LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idSync == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idSync);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdParent = _cursor.getColumnIndexOrThrow("idParent");
      final int _cursorIndexOfSync = _cursor.getColumnIndexOrThrow("sync");
      final List<SyncObject> _result = new ArrayList<SyncObject>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncObject _item;
        _item = new SyncObject();
        final int _tmpIdParent;
        _tmpIdParent = _cursor.getInt(_cursorIndexOfIdParent);
        _item.setIdParent(_tmpIdParent);
        final int _tmpSync;
        _tmpSync = _cursor.getInt(_cursorIndexOfSync);
        _item.setSync(_tmpSync);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
