/*
 * Stores and reads Machine rows in a Room database. Two insert forms and one update bind a
 * Machine's fifteen fields to positional SQL parameters, two deletes run reusable shared
 * statements, and two queries turn cursor rows back into new Machine objects. Each write runs
 * inside its own beginTransaction, setTransactionSuccessful and endTransaction block, so a throw
 * before the success mark rolls that write back. All members share the one database handle given
 * to the constructor. Statements and queries are acquired and then released in finally blocks, so
 * pooled objects go back even when a call fails.
 */
package com.ixvilix.emaq.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvilix.emaq.models.Machine;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MachineDAO_Impl implements MachineDAO {
  // The one database that every adapter and statement is bound to; each transaction and query in
  // this class goes through it.
  private final RoomDatabase __db;

  // Holds the INSERT text and binds a Machine to it; both insert overloads use it.
  private final EntityInsertionAdapter<Machine> __insertionAdapterOfMachine;

  // Rewrites every column of an existing row, found by its id.
  private final EntityDeletionOrUpdateAdapter<Machine> __updateAdapterOfMachine;

  // Reusable compiled DELETE with no WHERE; deleteAll pairs acquire with release so the next call
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE with one LIKE parameter, bound again on each deleteFromId call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromId;

  public MachineDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMachine = new EntityInsertionAdapter<Machine>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation throws and undoes this statement; the order of the
        // fifteen column names fixes the positions that bind must follow.
        return "INSERT OR ABORT INTO `Machine`(`id`,`trademark`,`model`,`production_year`,`serial_chassis`,`engine_serial`,`serial`,`insured_value`,`address`,`observation`,`code`,`machine_type_id`,`city_id`,`user_id`,`fk_machine`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Machine value) {
        // Positions 1 and 15 (id and fk_machine) are bound with no null check, while every text
        // column and the three nullable id columns turn a Java null into SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTrademark() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrademark());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getProduction_year() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduction_year());
        }
        if (value.getSerial_chassis() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSerial_chassis());
        }
        if (value.getEngine_serial() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEngine_serial());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSerial());
        }
        if (value.getInsured_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInsured_value());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getObservation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getObservation());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        // For these nullable numeric columns, a null stores SQL NULL rather than 0, and findAll
        // and findById read it back as null.
        if (value.getMachine_type_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMachine_type_id());
        }
        if (value.getCity_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCity_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getUser_id());
        }
        // The value from getId_fk_machine goes into the column named fk_machine, the same pairing
        // the readers use.
        stmt.bindLong(15, value.getId_fk_machine());
      }
    };
    this.__updateAdapterOfMachine = new EntityDeletionOrUpdateAdapter<Machine>(__db) {
      @Override
      public String createQuery() {
        // The SET list repeats all fifteen columns in insert order and adds a sixteenth parameter
        // for the WHERE id, so the positions in bind below must stay in line with it.
        return "UPDATE OR ABORT `Machine` SET `id` = ?,`trademark` = ?,`model` = ?,`production_year` = ?,`serial_chassis` = ?,`engine_serial` = ?,`serial` = ?,`insured_value` = ?,`address` = ?,`observation` = ?,`code` = ?,`machine_type_id` = ?,`city_id` = ?,`user_id` = ?,`fk_machine` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Machine value) {
        // Position 1 rewrites id with the same value that position 16 matches, so the row keeps
        // its key; a Machine whose id has no row changes nothing and raises no error.
        stmt.bindLong(1, value.getId());
        if (value.getTrademark() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTrademark());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
        if (value.getProduction_year() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProduction_year());
        }
        if (value.getSerial_chassis() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSerial_chassis());
        }
        if (value.getEngine_serial() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEngine_serial());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSerial());
        }
        if (value.getInsured_value() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInsured_value());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getObservation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getObservation());
        }
        if (value.getCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCode());
        }
        if (value.getMachine_type_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMachine_type_id());
        }
        if (value.getCity_id() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCity_id());
        }
        if (value.getUser_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getUser_id());
        }
        stmt.bindLong(15, value.getId_fk_machine());
        // Example: a Machine with id 7 binds 7 to both position 1 and position 16, so only the row
        // with id 7 is updated.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every Machine row is removed.
        final String query = "DELETE FROM Machine";
        return query;
      }
    };
    this.__preparedStmtOfDeleteFromId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE compares id as text, so a plain value such as "7" matches only id 7, while % or _
        // in the argument widen the match, e.g. "1%" also matches 10 and 123.
        final String query = "DELETE FROM Machine WHERE id LIKE ?";
        return query;
      }
    };
  }

  @Override
  public void insert(final Machine model) {
    // The adapter's insert runs between begin and end; if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMachine.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Machine> modelslist) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction: if the third of five rows fails, none of the five remain.
      __insertionAdapterOfMachine.insert(modelslist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Machine model) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE that the update adapter binds.
      __updateAdapterOfMachine.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction, so the release in finally always has a statement to hand
    // back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the next deleteAll can reuse the shared statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteFromId(final String id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromId.acquire();
    __db.beginTransaction();
    try {
      // A null id binds SQL NULL, and id LIKE NULL is never true, so nothing is deleted.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      // Position 1 is bound again on every call, so a value from an earlier call never carries
      // over.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromId.release(_stmt);
    }
  }

  @Override
  public List<Machine> findAll() {
    // Runs outside any transaction; the 0 passed to acquire is the number of parameters.
    final String _sql = "SELECT * FROM Machine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws instead of
      // reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTrademark = _cursor.getColumnIndexOrThrow("trademark");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfProductionYear = _cursor.getColumnIndexOrThrow("production_year");
      final int _cursorIndexOfSerialChassis = _cursor.getColumnIndexOrThrow("serial_chassis");
      final int _cursorIndexOfEngineSerial = _cursor.getColumnIndexOrThrow("engine_serial");
      final int _cursorIndexOfSerial = _cursor.getColumnIndexOrThrow("serial");
      final int _cursorIndexOfInsuredValue = _cursor.getColumnIndexOrThrow("insured_value");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfObservation = _cursor.getColumnIndexOrThrow("observation");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfMachineTypeId = _cursor.getColumnIndexOrThrow("machine_type_id");
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfFkMachine = _cursor.getColumnIndexOrThrow("fk_machine");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<Machine> _result = new ArrayList<Machine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Machine _item;
        _item = new Machine();
        // id and fk_machine are read with getInt directly; text columns come back as null when the
        // stored value is NULL.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTrademark(_cursor.getString(_cursorIndexOfTrademark));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setProduction_year(_cursor.getString(_cursorIndexOfProductionYear));
        _item.setSerial_chassis(_cursor.getString(_cursorIndexOfSerialChassis));
        _item.setEngine_serial(_cursor.getString(_cursorIndexOfEngineSerial));
        _item.setSerial(_cursor.getString(_cursorIndexOfSerial));
        _item.setInsured_value(_cursor.getString(_cursorIndexOfInsuredValue));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setObservation(_cursor.getString(_cursorIndexOfObservation));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        // isNull is checked first because getInt cannot return null, so without it a NULL foreign
        // key would come back as a number instead of null.
        if (_cursor.isNull(_cursorIndexOfMachineTypeId)) {
          _item.setMachine_type_id(null);
        } else {
          _item.setMachine_type_id(_cursor.getInt(_cursorIndexOfMachineTypeId));
        }
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _item.setCity_id(null);
        } else {
          _item.setCity_id(_cursor.getInt(_cursorIndexOfCityId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUser_id(null);
        } else {
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        }
        _item.setId_fk_machine(_cursor.getInt(_cursorIndexOfFkMachine));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees them even if turning a row
      // into a Machine throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Machine> findById(final String ID) {
    // Same LIKE matching as deleteFromId, which is why the result is a list: no rows when nothing
    // matches, several when the argument holds % or _.
    final String _sql = "SELECT * FROM Machine where id LIKE  ?";
    // The 1 reserves one argument slot, which is filled at _argIndex 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null ID binds NULL, so the query matches no row and returns an empty list.
    if (ID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The mapping below repeats findAll row by row, so a change to the columns must be made in
      // both readers.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTrademark = _cursor.getColumnIndexOrThrow("trademark");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfProductionYear = _cursor.getColumnIndexOrThrow("production_year");
      final int _cursorIndexOfSerialChassis = _cursor.getColumnIndexOrThrow("serial_chassis");
      final int _cursorIndexOfEngineSerial = _cursor.getColumnIndexOrThrow("engine_serial");
      final int _cursorIndexOfSerial = _cursor.getColumnIndexOrThrow("serial");
      final int _cursorIndexOfInsuredValue = _cursor.getColumnIndexOrThrow("insured_value");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfObservation = _cursor.getColumnIndexOrThrow("observation");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfMachineTypeId = _cursor.getColumnIndexOrThrow("machine_type_id");
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("user_id");
      final int _cursorIndexOfFkMachine = _cursor.getColumnIndexOrThrow("fk_machine");
      final List<Machine> _result = new ArrayList<Machine>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Machine _item;
        _item = new Machine();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setTrademark(_cursor.getString(_cursorIndexOfTrademark));
        _item.setModel(_cursor.getString(_cursorIndexOfModel));
        _item.setProduction_year(_cursor.getString(_cursorIndexOfProductionYear));
        _item.setSerial_chassis(_cursor.getString(_cursorIndexOfSerialChassis));
        _item.setEngine_serial(_cursor.getString(_cursorIndexOfEngineSerial));
        _item.setSerial(_cursor.getString(_cursorIndexOfSerial));
        _item.setInsured_value(_cursor.getString(_cursorIndexOfInsuredValue));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setObservation(_cursor.getString(_cursorIndexOfObservation));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        if (_cursor.isNull(_cursorIndexOfMachineTypeId)) {
          _item.setMachine_type_id(null);
        } else {
          _item.setMachine_type_id(_cursor.getInt(_cursorIndexOfMachineTypeId));
        }
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _item.setCity_id(null);
        } else {
          _item.setCity_id(_cursor.getInt(_cursorIndexOfCityId));
        }
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _item.setUser_id(null);
        } else {
          _item.setUser_id(_cursor.getInt(_cursorIndexOfUserId));
        }
        _item.setId_fk_machine(_cursor.getInt(_cursorIndexOfFkMachine));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
