/*
 * Persists Statuses records in the Statuses table through a RoomDatabase. Writes go through
 * prepared adapters or shared statements, each wrapped in its own transaction. Reads run a query
 * at once on the calling thread and copy each row into a new Statuses. The table has two id
 * columns: id_ is the key that update matches, while id is the one deleteFromId and findById
 * compare with LIKE. The fk_statuses column is read and written through the entity's
 * id_fk_statuses accessors.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.models.Statuses;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class StatusesDAO_Impl implements StatusesDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStatuses;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStatuses;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public StatusesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatuses = new EntityInsertionAdapter<Statuses>(__db) {
      @Override
      public String createQuery() {
        // order is quoted with backticks because ORDER is an SQL keyword. nullif makes an id_ of 0
        // insert as NULL, which lets the database choose the key if that column is an integer
        // primary key; an id_ of 12 is stored as 12.
        return "INSERT OR ABORT INTO `Statuses`(`id_`,`id`,`name`,`order`,`fk_statuses`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statuses value) {
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrder());
        }
        stmt.bindLong(5, value.getId_fk_statuses());
      }
    };
    this.__updateAdapterOfStatuses = new EntityDeletionOrUpdateAdapter<Statuses>(__db) {
      @Override
      public String createQuery() {
        // Rows are found by id_, which is bound a second time in slot 6; if no row has that id_,
        // nothing changes.
        return "UPDATE OR ABORT `Statuses` SET `id_` = ?,`id` = ?,`name` = ?,`order` = ?,`fk_statuses` = ? WHERE `id_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Statuses value) {
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getOrder() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOrder());
        }
        stmt.bindLong(5, value.getId_fk_statuses());
        stmt.bindLong(6, value.getId_());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Statuses";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares id as text and treats % and _ as wildcards. "5" deletes rows with id 5,
        // while "5%" also deletes 50, 51 and so on.
        final String _query = "DELETE FROM Statuses WHERE id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(Statuses statuses) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatuses.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<Statuses> statuses) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a conflict anywhere aborts the call and rolls
      // back every earlier insert from it.
      __insertionAdapterOfStatuses.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Statuses statuses) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStatuses.handle(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it, so the compiled statement is held
    // only for this call and is then free for the next one.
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
  public void deleteFromId(String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null id binds NULL, which LIKE never matches, so nothing is deleted.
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
  public List<Statuses> findAll() {
    final String _sql = "SELECT * FROM Statuses";
    // Has no argument slots because the query has no placeholders. The statement is released in
    // the finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The local names are crossed: _cursorIndexOfId holds the id_ column and feeds setId_, while
      // _cursorIndexOfId_ holds id and feeds setId.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfIdFkStatuses = _cursor.getColumnIndexOrThrow("fk_statuses");
      // An empty table yields an empty list rather than null.
      final List<Statuses> _result = new ArrayList<Statuses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Statuses _item;
        _item = new Statuses();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId_(_tmpId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        _item.setId(_tmpId_);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpOrder;
        // order is stored as text, so it comes back as a String and may be null.
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final int _tmpId_fk_statuses;
        _tmpId_fk_statuses = _cursor.getInt(_cursorIndexOfIdFkStatuses);
        _item.setId_fk_statuses(_tmpId_fk_statuses);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Statuses> findById(String id) {
    // Uses the same row mapping as findAll, restricted by a LIKE match on id, so a null id returns
    // an empty list.
    final String _sql = "SELECT * FROM Statuses where id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs on the calling thread and blocks it until every row has been copied.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
      final int _cursorIndexOfIdFkStatuses = _cursor.getColumnIndexOrThrow("fk_statuses");
      final List<Statuses> _result = new ArrayList<Statuses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Statuses _item;
        _item = new Statuses();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId_(_tmpId);
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        _item.setId(_tmpId_);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpOrder;
        _tmpOrder = _cursor.getString(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        final int _tmpId_fk_statuses;
        _tmpId_fk_statuses = _cursor.getInt(_cursorIndexOfIdFkStatuses);
        _item.setId_fk_statuses(_tmpId_fk_statuses);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
