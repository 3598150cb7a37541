/*
 * Stores and reads SafetyList rows in the safetylist table through a RoomDatabase. The constructor
 * prepares an insert adapter, an update adapter and two reusable delete statements. Each write
 * method then runs one of these inside its own transaction, so a failure rolls the whole call
 * back. Lookups by patentId come in two forms: findById returns LiveData that re-runs the query
 * whenever the table changes, while findByIdNolive runs it once on the caller's thread. Both copy
 * each cursor row, column by column, into a new SafetyList.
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

import com.ixvilix.emaq.db.entities.SafetyList;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class SafetyListDAO_Impl implements SafetyListDAO {
  /**
   * Supplies transactions, queries, the query executor and the invalidation tracker for every
   * method here.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSafetyList;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSafetyList;

  /**
   * Borrowed and given back around each deleteAll call, so the compiled DELETE can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Borrowed the same way by deleteFromId, whose single argument is bound again on each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public SafetyListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSafetyList = new EntityInsertionAdapter<SafetyList>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an idSafety of 0 into NULL. An object with idSafety 0 leaves the key for
        // the database to assign when that column is an integer primary key, while idSafety 7 is
        // stored as 7. OR ABORT makes a conflicting row fail the statement with an exception
        // instead of replacing the existing row.
        return "INSERT OR ABORT INTO `safetylist`(`idSafety`,`id`,`patentId`,`name`,`state`,`Observation`,`active`,`cheked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Binds the eight fields to the eight placeholders in column order. String fields that are
      // null are bound as SQL NULL, while the numeric fields are always bound as numbers.
      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyList value) {
        stmt.bindLong(1, value.getIdSafety());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPatentId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getObservation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getObservation());
        }
        stmt.bindLong(7, value.getActive());
        stmt.bindLong(8, value.getCheked());
      }
    };
    this.__updateAdapterOfSafetyList = new EntityDeletionOrUpdateAdapter<SafetyList>(__db) {
      @Override
      public String createQuery() {
        // The row to change is found by the object's current idSafety; if no row has that value,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `safetylist` SET `idSafety` = ?,`id` = ?,`patentId` = ?,`name` = ?,`state` = ?,`Observation` = ?,`active` = ?,`cheked` = ? WHERE `idSafety` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SafetyList value) {
        stmt.bindLong(1, value.getIdSafety());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getPatentId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getState() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getState());
        }
        if (value.getObservation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getObservation());
        }
        stmt.bindLong(7, value.getActive());
        stmt.bindLong(8, value.getCheked());
        // The ninth placeholder is the WHERE key, so idSafety is bound a second time.
        stmt.bindLong(9, value.getIdSafety());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM safetylist";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares patentId as text and treats % and _ in the argument as wildcards. "1"
        // deletes patentId 1, but "1%" also deletes 10, 12, 100 and so on.
        final String _query = "DELETE FROM safetylist WHERE patentId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(SafetyList list) {
    // The transaction is opened before the adapter runs, so an aborted insert reaches
    // endTransaction without setTransactionSuccessful and is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSafetyList.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<SafetyList> lists) {
    __db.beginTransaction();
    try {
      // The whole list shares one transaction. If the third of five objects hits a conflict, the
      // first two are rolled back as well.
      __insertionAdapterOfSafetyList.insert(lists);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SafetyList list) {
    __db.beginTransaction();
    try {
      __updateAdapterOfSafetyList.handle(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and released only after endTransaction.
    // This keeps it owned by this call until the delete has committed or rolled back.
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
  public void deleteFromId(String patentId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null patentId binds NULL, and LIKE NULL matches no row, so the call deletes nothing.
      if (patentId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, patentId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<SafetyList>> findById(String patentId) {
    final String _sql = "SELECT * FROM safetylist WHERE patentId LIKE ?";
    // Holds one argument slot. This same statement object is reused by every recomputation of the
    // LiveData below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patentId);
    }
    // compute runs on the database's query executor, not the caller's thread, whenever the
    // LiveData is first observed or has been invalidated.
    return new ComputableLiveData<List<SafetyList>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SafetyList> compute() {
        // The table observer is registered on the first computation only, and weakly, so the
        // tracker does not keep this LiveData alive. A later change to safetylist calls
        // invalidate, and the list is queried again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("safetylist") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfIdSafety = _cursor.getColumnIndexOrThrow("idSafety");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPatentId = _cursor.getColumnIndexOrThrow("patentId");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfObservation = _cursor.getColumnIndexOrThrow("Observation");
          final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
          final int _cursorIndexOfCheked = _cursor.getColumnIndexOrThrow("cheked");
          // Sized to the row count. When nothing matches, the result is an empty list, never null.
          final List<SafetyList> _result = new ArrayList<SafetyList>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SafetyList _item;
            _item = new SafetyList();
            final int _tmpIdSafety;
            _tmpIdSafety = _cursor.getInt(_cursorIndexOfIdSafety);
            _item.setIdSafety(_tmpIdSafety);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpPatentId;
            // patentId is matched as text by the query but read back here as an int.
            _tmpPatentId = _cursor.getInt(_cursorIndexOfPatentId);
            _item.setPatentId(_tmpPatentId);
            final String _tmpName;
            // getString yields null for a NULL column, so name, state and Observation may come
            // back null.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpObservation;
            _tmpObservation = _cursor.getString(_cursorIndexOfObservation);
            _item.setObservation(_tmpObservation);
            final int _tmpActive;
            _tmpActive = _cursor.getInt(_cursorIndexOfActive);
            _item.setActive(_tmpActive);
            final int _tmpCheked;
            _tmpCheked = _cursor.getInt(_cursorIndexOfCheked);
            _item.setCheked(_tmpCheked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is kept for the life of this LiveData so that recomputations can
        // reuse it. It is handed back only when the object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Uses the same query and row mapping as findById, but runs once and blocks the calling thread
   * until the list is built.
   */
  @Override
  public List<SafetyList> findByIdNolive(String patentId) {
    final String _sql = "SELECT * FROM safetylist WHERE patentId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (patentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, patentId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfIdSafety = _cursor.getColumnIndexOrThrow("idSafety");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPatentId = _cursor.getColumnIndexOrThrow("patentId");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfObservation = _cursor.getColumnIndexOrThrow("Observation");
      final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
      final int _cursorIndexOfCheked = _cursor.getColumnIndexOrThrow("cheked");
      final List<SafetyList> _result = new ArrayList<SafetyList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SafetyList _item;
        _item = new SafetyList();
        final int _tmpIdSafety;
        _tmpIdSafety = _cursor.getInt(_cursorIndexOfIdSafety);
        _item.setIdSafety(_tmpIdSafety);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpPatentId;
        _tmpPatentId = _cursor.getInt(_cursorIndexOfPatentId);
        _item.setPatentId(_tmpPatentId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpObservation;
        _tmpObservation = _cursor.getString(_cursorIndexOfObservation);
        _item.setObservation(_tmpObservation);
        final int _tmpActive;
        _tmpActive = _cursor.getInt(_cursorIndexOfActive);
        _item.setActive(_tmpActive);
        final int _tmpCheked;
        _tmpCheked = _cursor.getInt(_cursorIndexOfCheked);
        _item.setCheked(_tmpCheked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike findById, the statement is released as soon as the cursor is closed, because
      // nothing reuses it.
      _statement.release();
    }
  }
}
