/*
 * Stores and reads Checklist rows in the checklistpr table. The constructor prepares one insertion
 * adapter, one update adapter and two shared delete statements; each write wraps its statement in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves the table
 * as it was. The two queries run a RoomSQLiteQuery and pass the cursor to __readAll, which builds
 * one Checklist per row. Shared statements are acquired before use and released in finally, so one
 * compiled statement serves every call.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.models.Checklist;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CheckListDAO over the checklistpr table. Each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class CheckListDAO_Impl implements CheckListDAO {
  /**
   * The database all adapters and statements are bound to; every transaction here runs on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Checklist> __insertionAdapterOfChecklist;

  /**
   * Matches rows on id_, the local key, so a Checklist read back from findAll or findById can be
   * updated in place.
   */
  private final EntityDeletionOrUpdateAdapter<Checklist> __updateAdapterOfChecklist;

  /**
   * Compiled once and reused; acquire and release must always be paired around a use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public CheckListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChecklist = new EntityInsertionAdapter<Checklist>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id_ of 0 as NULL, so SQLite assigns the local key. fk_machine_checklist
        // must name an existing `Group`.id, since foreign keys are on.
        return "INSERT OR ABORT INTO `checklistpr`(`id_`,`id`,`name`,`active`,`fk_machine_checklist`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        // An unset id_ binds 0 here, which the insert turns into NULL.
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getActive());
        // The object's id_fk_checklist goes into the fk_machine_checklist column.
        stmt.bindLong(5, value.getId_fk_checklist());
      }
    };
    this.__updateAdapterOfChecklist = new EntityDeletionOrUpdateAdapter<Checklist>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a unique or foreign-key conflict throw from handle; an id_ that matches
        // no row updates nothing and raises no error.
        return "UPDATE OR ABORT `checklistpr` SET `id_` = ?,`id` = ?,`name` = ?,`active` = ?,`fk_machine_checklist` = ? WHERE `id_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Checklist value) {
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        stmt.bindLong(4, value.getActive());
        stmt.bindLong(5, value.getId_fk_checklist());
        // The sixth value is the WHERE key; id_ is also written back to itself in the SET list, so
        // the key never changes through update.
        stmt.bindLong(6, value.getId_());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM checklistpr";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Filters on the server's id, not on the id_ key, with LIKE as in the other DAOs.
        final String _query = "DELETE FROM checklistpr WHERE id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Checklist item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklist.insert(item);
      // Without this call endTransaction rolls back; an exception from insert skips it, so nothing
      // is kept.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Checklist> list) {
    // A conflict in any element rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChecklist.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Checklist checklist) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; the count of changed rows it returns is
      // dropped.
      __updateAdapterOfChecklist.handle(checklist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and even when the delete throws, so the shared statement is
      // always returned.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteFromId(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, and LIKE NULL is never true, so nothing is deleted.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // The id is bound as text, so % and _ act as wildcards and the integer column is compared
        // as text: "1%" deletes ids 1, 10, 12 and so on.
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
  public List<Checklist> findAll() {
    final String _sql = "SELECT * FROM checklistpr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread; Room's query rejects the main thread unless the database allows
    // main-thread queries.
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Checklist> findById(final String id) {
    // The same wildcard rule as deleteFromId: "5" returns only rows whose id is 5, while "5%" also
    // returns 50 to 59.
    final String _sql = "SELECT * FROM checklistpr where id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps every row of the cursor; an empty cursor gives an empty list. The caller closes it.
   */
  private List<Checklist> __readAll(final Cursor _cursor) {
    // getColumnIndexOrThrow fails here if a column is renamed or dropped, instead of reading the
    // wrong data.
    final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id_");
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
    final int _cursorIndexOfIdFkChecklist = _cursor.getColumnIndexOrThrow("fk_machine_checklist");
    // getCount sizes the list once, before the loop walks the rows from the first.
    final List<Checklist> _result = new ArrayList<Checklist>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Checklist _item;
      _item = new Checklist();
      _item.setId_(_cursor.getInt(_cursorIndexOfId_));
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      // A NULL name comes back as null; the int columns are read with getInt.
      _item.setName(_cursor.getString(_cursorIndexOfName));
      _item.setActive(_cursor.getInt(_cursorIndexOfActive));
      _item.setId_fk_checklist(_cursor.getInt(_cursorIndexOfIdFkChecklist));
      _result.add(_item);
    }
    return _result;
  }
}
