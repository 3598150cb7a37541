package com.ixvilix.emaq.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.db.Converters;
import com.ixvilix.emaq.models.PendingInspection;

import java.util.List;

/**
 * Implements InspeccionDAO over the PendingInspection table. Only the inspection's own columns
 * are written; machine, cases, user case and statuses go to their own tables. Each write runs in
 * its own transaction.
 */
@SuppressWarnings("unchecked")
public final class InspeccionDAO_Impl implements InspeccionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PendingInspection> __insertionAdapterOfPendingInspection;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InspeccionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingInspection = new EntityInsertionAdapter<PendingInspection>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `PendingInspection`(`id`,`machine_id`,`case_id`,`records`,`machine_images`,`sync`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingInspection value) {
        stmt.bindLong(1, value.getId());
        if (value.getMachine_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMachine_id());
        }
        if (value.getCase_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCase_id());
        }
        // The two lists are stored as JSON text, through the same converter as FormDAO_Impl's
        // lists. A null list is stored as the text null.
        final String _tmp;
        _tmp = Converters.fromArrayList2(value.getRecords());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromArrayList2(value.getMachine_images());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getSync());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Machine, Cases, UserCase and Statuses rows point here; they must be deleted first.
        final String _query = "DELETE FROM PendingInspection";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<PendingInspection> list) {
    // The whole list is one transaction: if any row aborts, none of the list is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingInspection.insert(list);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
