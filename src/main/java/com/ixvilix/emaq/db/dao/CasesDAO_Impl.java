/*
 * Implements CasesDAO against the Cases table by running SQLite statements through the
 * RoomDatabase passed to the constructor. The constructor prepares four reusable statement
 * holders: an insert adapter, an update adapter and two shared DELETE statements. Every write
 * method wraps its statement in begin, setTransactionSuccessful and end, so an exception rolls the
 * work back. Both finders bind their argument into a pooled RoomSQLiteQuery, copy each cursor row
 * into a new Cases, and close the cursor and release the query in finally. Insert and update bind
 * the same thirteen columns in the same order, and update binds id_ once more for its WHERE
 * clause.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.models.Cases;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields use raw types, so calls such as insert(item) are unchecked, and this
 * annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class CasesDAO_Impl implements CasesDAO {
  /**
   * Every statement is compiled against this database, and every write method opens and closes its
   * transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor, this adapter fills the INSERT through bind() below and runs it
   * once per entity, whether it gets a single item or a list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCases;

  /**
   * handle() binds every column plus the id_ key and runs one UPDATE per entity.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCases;

  /**
   * acquire and release let deleteAll reuse one compiled statement instead of preparing it on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * This is the reusable statement for deleteFromId; its single placeholder is rebound on every
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public CasesDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCases = new EntityInsertionAdapter<Cases>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a constraint conflict, such as a duplicate key, throw and undo the
        // statement. nullif(?, 0) writes NULL instead of 0, so a Cases whose id_ is still 0 is
        // inserted with a NULL id_ and a non-zero id_ is inserted as given. If id_ is an integer
        // primary key, SQLite assigns a new rowid for that NULL. The placeholder order here fixes
        // the bind indexes used below.
        return "INSERT OR ABORT INTO `Cases`(`id_`,`id`,`policy`,`policyholder_name`,`policyholder_card_id`,`insured_name`,`insured_card_id`,`beneficiary_name`,`beneficiary_card_id`,`adviser_name`,`insurer_id`,`user_id`,`fk_cases`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cases value) {
        // Indexes 1 to 13 follow the column list above. id_, id and the fk_cases value are bound
        // as numbers with no null check. Example: id_ 0, id 42 and a null policy bind 0 (which
        // nullif turns into NULL), then 42, then NULL.
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        // A null String is bound with bindNull so the column stores SQL NULL, and only non-null
        // values reach bindString.
        if (value.getPolicy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPolicy());
        }
        if (value.getPolicyholder_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPolicyholder_name());
        }
        if (value.getPolicyholder_card_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPolicyholder_card_id());
        }
        if (value.getInsured_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsured_name());
        }
        if (value.getInsured_card_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsured_card_id());
        }
        if (value.getBeneficiary_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBeneficiary_name());
        }
        if (value.getBeneficiary_card_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBeneficiary_card_id());
        }
        if (value.getAdviser_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdviser_name());
        }
        // insurer_id and user_id are nullable numbers: null is stored as NULL, and any other value
        // is unboxed into bindLong.
        if (value.getInsurer_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInsurer_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUser_id());
        }
        // Column fk_cases is filled from the getId_fk_cases() property, whose name differs from
        // the column name.
        stmt.bindLong(13, value.getId_fk_cases());
      }
    };
    this.__updateAdapterOfCases = new EntityDeletionOrUpdateAdapter<Cases>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all thirteen columns of the row whose id_ equals the entity's id_. If no row
        // matches, nothing changes and no error is raised. Any field left null on the entity
        // overwrites the stored value with NULL.
        return "UPDATE OR ABORT `Cases` SET `id_` = ?,`id` = ?,`policy` = ?,`policyholder_name` = ?,`policyholder_card_id` = ?,`insured_name` = ?,`insured_card_id` = ?,`beneficiary_name` = ?,`beneficiary_card_id` = ?,`adviser_name` = ?,`insurer_id` = ?,`user_id` = ?,`fk_cases` = ? WHERE `id_` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cases value) {
        stmt.bindLong(1, value.getId_());
        stmt.bindLong(2, value.getId());
        if (value.getPolicy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPolicy());
        }
        if (value.getPolicyholder_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPolicyholder_name());
        }
        if (value.getPolicyholder_card_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPolicyholder_card_id());
        }
        if (value.getInsured_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInsured_name());
        }
        if (value.getInsured_card_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInsured_card_id());
        }
        if (value.getBeneficiary_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBeneficiary_name());
        }
        if (value.getBeneficiary_card_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBeneficiary_card_id());
        }
        if (value.getAdviser_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdviser_name());
        }
        if (value.getInsurer_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getInsurer_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getUser_id());
        }
        stmt.bindLong(13, value.getId_fk_cases());
        // Index 14 is the WHERE id_ value and index 1 sets id_ to the same number, so update never
        // moves a row to another key. Example: a Cases with id_ 7 binds 7 at index 1 and at index
        // 14.
        stmt.bindLong(14, value.getId_());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table and binds nothing.
        final String _query = "DELETE FROM cases";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares id as text, so the argument "42" deletes rows whose id is 42, while % or _
        // in the argument act as wildcards and can match several rows.
        final String _query = "DELETE FROM cases WHERE id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Cases item) {
    // The insert commits only if setTransactionSuccessful is reached; an exception skips that
    // call, and endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCases.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Cases> list) {
    // All rows are inserted in one transaction. If any row fails, for example on a duplicate key
    // under OR ABORT, the exception skips setTransactionSuccessful and rolls back every earlier
    // row of the list. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCases.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Cases cases) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCases.handle(cases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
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
      // A null id binds NULL, and id LIKE NULL is never true in SQL, so nothing is deleted.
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
  public List<Cases> findAll() {
    final String _sql = "SELECT * FROM cases";
    // The query has no placeholders, so the pooled query is acquired for zero arguments; it is
    // released in finally together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop, so the column order of SELECT
      // * does not matter; getColumnIndexOrThrow throws if the table lacks any of these columns.
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPolicy = _cursor.getColumnIndexOrThrow("policy");
      final int _cursorIndexOfPolicyholderName = _cursor.getColumnIndexOrThrow("policyholder_name");
      final int _cursorIndexOfPolicyholderCardId = _cursor.getColumnIndexOrThrow("policyholder_card_id");
      final int _cursorIndexOfInsuredName = _cursor.getColumnIndexOrThrow("insured_name");
      final int _cursorIndexOfInsuredCardId = _cursor.getColumnIndexOrThrow("insured_card_id");
      final int _cursorIndexOfBeneficiaryName = _cursor.getColumnIndexOrThrow("beneficiary_name");
      final int _cursorIndexOfBeneficiaryCardId = _cursor.getColumnIndexOrThrow("beneficiary_card_id");
      final int _cursorIndexOfAdviserName = _cursor.getColumnIndexOrThrow("adviser_name");
      final int _cursorIndexOfInsurerId = _cursor.getColumnIndexOrThrow("insurer_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIdFkCases = _cursor.getColumnIndexOrThrow("fk_cases");
      // The list is sized from the row count, and an empty table yields an empty list, not null.
      final List<Cases> _result = new ArrayList<Cases>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cases _item;
        _item = new Cases();
        final int _tmpId_;
        // id_, id and fk_cases are read with getInt into int locals with no NULL check, unlike
        // insurer_id and user_id below.
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        _item.setId_(_tmpId_);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPolicy;
        // getString returns null for a NULL column, so the nulls that bind() wrote come back as
        // null String fields.
        _tmpPolicy = _cursor.getString(_cursorIndexOfPolicy);
        _item.setPolicy(_tmpPolicy);
        final String _tmpPolicyholder_name;
        _tmpPolicyholder_name = _cursor.getString(_cursorIndexOfPolicyholderName);
        _item.setPolicyholder_name(_tmpPolicyholder_name);
        final String _tmpPolicyholder_card_id;
        _tmpPolicyholder_card_id = _cursor.getString(_cursorIndexOfPolicyholderCardId);
        _item.setPolicyholder_card_id(_tmpPolicyholder_card_id);
        final String _tmpInsured_name;
        _tmpInsured_name = _cursor.getString(_cursorIndexOfInsuredName);
        _item.setInsured_name(_tmpInsured_name);
        final String _tmpInsured_card_id;
        _tmpInsured_card_id = _cursor.getString(_cursorIndexOfInsuredCardId);
        _item.setInsured_card_id(_tmpInsured_card_id);
        final String _tmpBeneficiary_name;
        _tmpBeneficiary_name = _cursor.getString(_cursorIndexOfBeneficiaryName);
        _item.setBeneficiary_name(_tmpBeneficiary_name);
        final String _tmpBeneficiary_card_id;
        _tmpBeneficiary_card_id = _cursor.getString(_cursorIndexOfBeneficiaryCardId);
        _item.setBeneficiary_card_id(_tmpBeneficiary_card_id);
        final String _tmpAdviser_name;
        _tmpAdviser_name = _cursor.getString(_cursorIndexOfAdviserName);
        _item.setAdviser_name(_tmpAdviser_name);
        final Integer _tmpInsurer_id;
        // isNull is checked first so that a NULL insurer_id stays null in the Integer field
        // instead of turning into a number.
        if (_cursor.isNull(_cursorIndexOfInsurerId)) {
          _tmpInsurer_id = null;
        } else {
          _tmpInsurer_id = _cursor.getInt(_cursorIndexOfInsurerId);
        }
        _item.setInsurer_id(_tmpInsurer_id);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final int _tmpId_fk_cases;
        _tmpId_fk_cases = _cursor.getInt(_cursorIndexOfIdFkCases);
        _item.setId_fk_cases(_tmpId_fk_cases);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Cases> findById(final String id) {
    // The single placeholder is matched with LIKE, as in deleteFromId: "42" returns rows whose id
    // is 42, wildcards widen the match, and a null id returns an empty list.
    final String _sql = "SELECT * FROM cases where id LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // This row mapping is the same as in findAll, so a change to how one column is read must be
      // made in both loops.
      final int _cursorIndexOfId_ = _cursor.getColumnIndexOrThrow("id_");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPolicy = _cursor.getColumnIndexOrThrow("policy");
      final int _cursorIndexOfPolicyholderName = _cursor.getColumnIndexOrThrow("policyholder_name");
      final int _cursorIndexOfPolicyholderCardId = _cursor.getColumnIndexOrThrow("policyholder_card_id");
      final int _cursorIndexOfInsuredName = _cursor.getColumnIndexOrThrow("insured_name");
      final int _cursorIndexOfInsuredCardId = _cursor.getColumnIndexOrThrow("insured_card_id");
      final int _cursorIndexOfBeneficiaryName = _cursor.getColumnIndexOrThrow("beneficiary_name");
      final int _cursorIndexOfBeneficiaryCardId = _cursor.getColumnIndexOrThrow("beneficiary_card_id");
      final int _cursorIndexOfAdviserName = _cursor.getColumnIndexOrThrow("adviser_name");
      final int _cursorIndexOfInsurerId = _cursor.getColumnIndexOrThrow("insurer_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfIdFkCases = _cursor.getColumnIndexOrThrow("fk_cases");
      final List<Cases> _result = new ArrayList<Cases>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Cases _item;
        _item = new Cases();
        final int _tmpId_;
        _tmpId_ = _cursor.getInt(_cursorIndexOfId_);
        _item.setId_(_tmpId_);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPolicy;
        _tmpPolicy = _cursor.getString(_cursorIndexOfPolicy);
        _item.setPolicy(_tmpPolicy);
        final String _tmpPolicyholder_name;
        _tmpPolicyholder_name = _cursor.getString(_cursorIndexOfPolicyholderName);
        _item.setPolicyholder_name(_tmpPolicyholder_name);
        final String _tmpPolicyholder_card_id;
        _tmpPolicyholder_card_id = _cursor.getString(_cursorIndexOfPolicyholderCardId);
        _item.setPolicyholder_card_id(_tmpPolicyholder_card_id);
        final String _tmpInsured_name;
        _tmpInsured_name = _cursor.getString(_cursorIndexOfInsuredName);
        _item.setInsured_name(_tmpInsured_name);
        final String _tmpInsured_card_id;
        _tmpInsured_card_id = _cursor.getString(_cursorIndexOfInsuredCardId);
        _item.setInsured_card_id(_tmpInsured_card_id);
        final String _tmpBeneficiary_name;
        _tmpBeneficiary_name = _cursor.getString(_cursorIndexOfBeneficiaryName);
        _item.setBeneficiary_name(_tmpBeneficiary_name);
        final String _tmpBeneficiary_card_id;
        _tmpBeneficiary_card_id = _cursor.getString(_cursorIndexOfBeneficiaryCardId);
        _item.setBeneficiary_card_id(_tmpBeneficiary_card_id);
        final String _tmpAdviser_name;
        _tmpAdviser_name = _cursor.getString(_cursorIndexOfAdviserName);
        _item.setAdviser_name(_tmpAdviser_name);
        final Integer _tmpInsurer_id;
        if (_cursor.isNull(_cursorIndexOfInsurerId)) {
          _tmpInsurer_id = null;
        } else {
          _tmpInsurer_id = _cursor.getInt(_cursorIndexOfInsurerId);
        }
        _item.setInsurer_id(_tmpInsurer_id);
        final Integer _tmpUser_id;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUser_id = null;
        } else {
          _tmpUser_id = _cursor.getInt(_cursorIndexOfUserId);
        }
        _item.setUser_id(_tmpUser_id);
        final int _tmpId_fk_cases;
        _tmpId_fk_cases = _cursor.getInt(_cursorIndexOfIdFkCases);
        _item.setId_fk_cases(_tmpId_fk_cases);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
