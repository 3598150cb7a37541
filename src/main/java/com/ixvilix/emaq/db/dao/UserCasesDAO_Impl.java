/*
 * Writes and clears UserCase rows. The constructor prepares an insertion adapter and a shared
 * DELETE statement; insert and deleteAll each run in their own transaction, which commits only
 * when setTransactionSuccessful is reached. deleteAll acquires the shared statement and releases
 * it in finally, so the one compiled statement is reused across calls.
 */
package com.ixvilix.emaq.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.models.UserCase;

/**
 * Implements UserCasesDAO over the UserCase table. Each write runs in its own transaction.
 */
@SuppressWarnings("unchecked")
public final class UserCasesDAO_Impl implements UserCasesDAO {
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT, reused on every insert call.
   */
  private final EntityInsertionAdapter<UserCase> __insertionAdapterOfUserCase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserCasesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserCase = new EntityInsertionAdapter<UserCase>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id_ of 0 as NULL, so SQLite assigns the local key. fk_usercase must
        // name an existing PendingInspection.id, since foreign keys are on.
        return "INSERT OR ABORT INTO `UserCase`(`id_`,`id`,`status`,`description`,`user_id`,`case_machine_id`,`fk_usercase`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserCase value) {
        // A UserCase never stored has id_ 0, which the insert turns into NULL so SQLite picks the
        // key.
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        // Each text column binds NULL when its getter returns null, so the row keeps a SQL NULL
        // rather than the text null.
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUser_id());
        }
        if (value.getCase_machine_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCase_machine_id());
        }
        // fk_usercase comes from getId_fk_usercase and is bound as given.
        stmt.bindLong(7, value.getId_fk_usercase());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserCase";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UserCase userCase) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserCase.insert(userCase);
      // An exception from insert skips this line, so endTransaction rolls the row back.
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
      // Clears the whole table in one statement inside the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, even when the delete throws, so the shared statement
      // is always returned.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
