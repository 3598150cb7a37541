/*
 * Stores ObjCheckList rows in the checklist table and reads them back, using the RoomDatabase
 * passed to the constructor; each write runs in its own transaction. The constructor builds the
 * insert adapter, the update adapter and two reusable delete statements once, and the write
 * methods borrow them. The two read methods each build a pooled query per call and map every
 * cursor row, column by column, to a new ObjCheckList. findById wraps that mapping in a LiveData
 * that runs again whenever checklist is invalidated, while findByIdNoLive runs it once on the
 * calling thread. Both finders and deleteFromId match parentId with SQL LIKE, so % and _ in the
 * argument act as wildcards.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.db.entities.ObjCheckList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ObjListDAO_Impl implements ObjListDAO {
  /**
   * Every statement below belongs to this database, and all transactions and the invalidation
   * tracker come from it.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement and binder for ObjCheckList, compiled once and shared by both insert
   * overloads.
   */
  private final EntityInsertionAdapter __insertionAdapterOfObjCheckList;

  /**
   * Update-by-id statement and binder used by update.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfObjCheckList;

  /**
   * A shared statement is acquired for one call and must be released afterwards so the next call
   * can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public ObjListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfObjCheckList = new EntityInsertionAdapter<ObjCheckList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL instead of the literal 0. OR ABORT makes a
        // constraint conflict throw and stop the statement.
        return "INSERT OR ABORT INTO `checklist`(`id`,`idCheck`,`parentId`,`checkstatus`,`cantidad`,`estado`,`observa`,`grupo`,`descripcion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjCheckList value) {
        // Placeholders bind in column order, 1 to 9. The four int fields are always bound, and
        // each String field is bound as NULL when it is null, because bindString does not accept
        // null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdCheck());
        stmt.bindLong(3, value.getParentId());
        stmt.bindLong(4, value.getCheckstatus());
        if (value.getCantidad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCantidad());
        }
        if (value.getEstado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstado());
        }
        if (value.getObserva() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObserva());
        }
        if (value.getGrupo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGrupo());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescripcion());
        }
      }
    };
    this.__updateAdapterOfObjCheckList = new EntityDeletionOrUpdateAdapter<ObjCheckList>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself in SET and also picks the row in WHERE, so the row
        // whose id equals value.getId() is overwritten. If no row matches, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `checklist` SET `id` = ?,`idCheck` = ?,`parentId` = ?,`checkstatus` = ?,`cantidad` = ?,`estado` = ?,`observa` = ?,`grupo` = ?,`descripcion` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ObjCheckList value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdCheck());
        stmt.bindLong(3, value.getParentId());
        stmt.bindLong(4, value.getCheckstatus());
        if (value.getCantidad() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCantidad());
        }
        if (value.getEstado() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEstado());
        }
        if (value.getObserva() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObserva());
        }
        if (value.getGrupo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGrupo());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDescripcion());
        }
        // Parameter 10 feeds WHERE `id` = ?, so the object's current id chooses the row to
        // overwrite.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checklist";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // parentId is compared with LIKE against a text argument. For example, "12" removes rows
        // whose parentId is 12 but not 120, while "1%" removes 1, 10, 12 and 120.
        final String _query = "DELETE FROM checklist WHERE parentId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ObjCheckList items) {
    // If the adapter throws, endTransaction runs without setTransactionSuccessful, so the insert
    // is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfObjCheckList.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<ObjCheckList> items) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a conflict on any element rolls back the
      // elements already inserted in this call. An empty list commits with no change.
      __insertionAdapterOfObjCheckList.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ObjCheckList items) {
    __db.beginTransaction();
    try {
      // handle runs the update for this one object. The count of changed rows is discarded, so an
      // id that matches no row goes unnoticed.
      __updateAdapterOfObjCheckList.handle(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is borrowed before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
      // A null id binds NULL, and parentId LIKE NULL is never true, so nothing is deleted.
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
  public LiveData<List<ObjCheckList>> findById(final String id) {
    final String _sql = "SELECT * FROM checklist where parentId LIKE  ?";
    // One-slot pooled query. Unlike in findByIdNoLive, it is not released after the read, because
    // every recompute reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // compute runs on the database query executor, not on the caller's thread. getLiveData returns
    // the holder that observers subscribe to.
    return new ComputableLiveData<List<ObjCheckList>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ObjCheckList> compute() {
        // The table observer is registered on the first compute and only once. Registering it as
        // weak lets the tracker drop it once this LiveData is no longer referenced.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("checklist") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to checklist marks the data stale, so compute runs again and the
              // LiveData receives a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name once per query, and getColumnIndexOrThrow throws
          // if the result lacks one of these columns.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdCheck = _cursor.getColumnIndexOrThrow("idCheck");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
          final int _cursorIndexOfCheckstatus = _cursor.getColumnIndexOrThrow("checkstatus");
          final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("cantidad");
          final int _cursorIndexOfEstado = _cursor.getColumnIndexOrThrow("estado");
          final int _cursorIndexOfObserva = _cursor.getColumnIndexOrThrow("observa");
          final int _cursorIndexOfGrupo = _cursor.getColumnIndexOrThrow("grupo");
          final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
          // getCount sizes the list to the row count. No matching rows gives an empty list, never
          // null.
          final List<ObjCheckList> _result = new ArrayList<ObjCheckList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObjCheckList _item;
            _item = new ObjCheckList();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpIdCheck;
            _tmpIdCheck = _cursor.getInt(_cursorIndexOfIdCheck);
            _item.setIdCheck(_tmpIdCheck);
            final int _tmpParentId;
            _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            _item.setParentId(_tmpParentId);
            final int _tmpCheckstatus;
            _tmpCheckstatus = _cursor.getInt(_cursorIndexOfCheckstatus);
            _item.setCheckstatus(_tmpCheckstatus);
            final String _tmpCantidad;
            // getString returns null for a NULL column, so nullable text fields come back as null.
            _tmpCantidad = _cursor.getString(_cursorIndexOfCantidad);
            _item.setCantidad(_tmpCantidad);
            final String _tmpEstado;
            _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
            _item.setEstado(_tmpEstado);
            final String _tmpObserva;
            _tmpObserva = _cursor.getString(_cursorIndexOfObserva);
            _item.setObserva(_tmpObserva);
            final String _tmpGrupo;
            _tmpGrupo = _cursor.getString(_cursorIndexOfGrupo);
            _item.setGrupo(_tmpGrupo);
            final String _tmpDescripcion;
            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            _item.setDescripcion(_tmpDescripcion);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this holder itself is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<ObjCheckList> findByIdNoLive(final String id) {
    final String _sql = "SELECT * FROM checklist where parentId LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The query runs on the calling thread, and the list is returned only after every row is
    // mapped.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdCheck = _cursor.getColumnIndexOrThrow("idCheck");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      final int _cursorIndexOfCheckstatus = _cursor.getColumnIndexOrThrow("checkstatus");
      final int _cursorIndexOfCantidad = _cursor.getColumnIndexOrThrow("cantidad");
      final int _cursorIndexOfEstado = _cursor.getColumnIndexOrThrow("estado");
      final int _cursorIndexOfObserva = _cursor.getColumnIndexOrThrow("observa");
      final int _cursorIndexOfGrupo = _cursor.getColumnIndexOrThrow("grupo");
      final int _cursorIndexOfDescripcion = _cursor.getColumnIndexOrThrow("descripcion");
      final List<ObjCheckList> _result = new ArrayList<ObjCheckList>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ObjCheckList _item;
        _item = new ObjCheckList();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpIdCheck;
        _tmpIdCheck = _cursor.getInt(_cursorIndexOfIdCheck);
        _item.setIdCheck(_tmpIdCheck);
        final int _tmpParentId;
        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        _item.setParentId(_tmpParentId);
        final int _tmpCheckstatus;
        _tmpCheckstatus = _cursor.getInt(_cursorIndexOfCheckstatus);
        _item.setCheckstatus(_tmpCheckstatus);
        final String _tmpCantidad;
        _tmpCantidad = _cursor.getString(_cursorIndexOfCantidad);
        _item.setCantidad(_tmpCantidad);
        final String _tmpEstado;
        _tmpEstado = _cursor.getString(_cursorIndexOfEstado);
        _item.setEstado(_tmpEstado);
        final String _tmpObserva;
        _tmpObserva = _cursor.getString(_cursorIndexOfObserva);
        _item.setObserva(_tmpObserva);
        final String _tmpGrupo;
        _tmpGrupo = _cursor.getString(_cursorIndexOfGrupo);
        _item.setGrupo(_tmpGrupo);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        _item.setDescripcion(_tmpDescripcion);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the query is returned to the pool; both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
