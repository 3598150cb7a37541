/*
 * Stores and reads Type rows in the Type table, keyed by the server's id. The constructor prepares
 * an insertion adapter, an update adapter and two shared delete statements; inserts, update and
 * deletes each run in a transaction that commits only when setTransactionSuccessful is reached, so
 * an exception discards the change. findAll and findById run a RoomSQLiteQuery and pass the cursor
 * to __readAll, which maps each row to a Type. The shared statements are acquired and released
 * around each call and reused across calls.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.models.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TypeDAO over the Type table. Each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class TypeDAO_Impl implements TypeDAO {
  /**
   * All adapters, statements and transactions here use this database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Type> __insertionAdapterOfType;

  /**
   * Matches on id, the server's key, since this table has no separate local key.
   */
  private final EntityDeletionOrUpdateAdapter<Type> __updateAdapterOfType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Deletes by the server's id, matched with LIKE.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public TypeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfType = new EntityInsertionAdapter<Type>(__db) {
      @Override
      public String createQuery() {
        // id is the server's key, so a second row with the same id aborts. fk_machine_type must
        // name an existing Machine.id, since foreign keys are on.
        return "INSERT OR ABORT INTO `Type`(`id`,`name`,`active`,`machine_group_id`,`fk_machine_type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Type value) {
        // Written as given, with no nullif, so the caller must supply a real server id; two Types
        // with id 0 would conflict.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getActive());
        // machine_group_id is stored as its own plain column, apart from the fk_machine_type
        // foreign key.
        stmt.bindLong(4, value.getMachine_group_id());
        stmt.bindLong(5, value.getId_fk_type());
      }
    };
    this.__updateAdapterOfType = new EntityDeletionOrUpdateAdapter<Type>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict throw from handle; an id with no row updates nothing without
        // error.
        return "UPDATE OR ABORT `Type` SET `id` = ?,`name` = ?,`active` = ?,`machine_group_id` = ?,`fk_machine_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Type value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getActive());
        stmt.bindLong(4, value.getMachine_group_id());
        stmt.bindLong(5, value.getId_fk_type());
        // The sixth value is the WHERE key; because id is also written to itself, update cannot
        // move a row to a new id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Type";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Type WHERE id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Type type) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfType.insert(type);
      // Reached only if insert did not throw; endTransaction then commits, otherwise it rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Type> type) {
    // A conflict in any element rolls back the whole list.
    __db.beginTransaction();
    try {
      // The adapter compiles its INSERT once and binds and runs it for each element in list order.
      __insertionAdapterOfType.insert(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Type type) {
    __db.beginTransaction();
    try {
      // One UPDATE per call; the number of changed rows is not returned to the caller.
      __updateAdapterOfType.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire before the transaction and release in finally, so the shared statement is returned
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every Type row; a row that another table still references through a foreign key
      // makes the delete throw and roll back.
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
      // NULL never matches under LIKE, so a null id deletes nothing.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        // Bound as text, so % and _ are wildcards: "2_" deletes ids 20 to 29 but not 2.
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
  public List<Type> findAll() {
    final String _sql = "SELECT * FROM Type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread; Room refuses it on the main thread unless main-thread queries
    // are allowed.
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Type> findById(final String id) {
    // The same text match as deleteFromId; "7" returns only the row with id 7.
    final String _sql = "SELECT * FROM Type where id LIKE  ?";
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
      // Cursor closed and query released even if reading a row throws.
      _statement.release();
    }
  }

  /**
   * Maps every row of the cursor; an empty cursor gives an empty list. The caller closes it.
   */
  private List<Type> __readAll(final Cursor _cursor) {
    // Looked up by name once per cursor, so the column order of SELECT * does not matter; a
    // missing column throws here.
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfActive = _cursor.getColumnIndexOrThrow("active");
    final int _cursorIndexOfMachineGroupId = _cursor.getColumnIndexOrThrow("machine_group_id");
    final int _cursorIndexOfIdFkType = _cursor.getColumnIndexOrThrow("fk_machine_type");
    // Sized from getCount; an empty cursor gives an empty list.
    final List<Type> _result = new ArrayList<Type>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Type _item;
      _item = new Type();
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      // NULL names come back as null; the int columns use getInt.
      _item.setName(_cursor.getString(_cursorIndexOfName));
      _item.setActive(_cursor.getInt(_cursorIndexOfActive));
      _item.setMachine_group_id(_cursor.getInt(_cursorIndexOfMachineGroupId));
      _item.setId_fk_type(_cursor.getInt(_cursorIndexOfIdFkType));
      _result.add(_item);
    }
    return _result;
  }
}
