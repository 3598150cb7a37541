/*
 * Gives the database's schema its concrete form for thirteen tables, and hands out one DAO
 * implementation for each DAO type. createOpenHelper hooks a RoomOpenHelper delegate into the
 * configured SQLite helper factory, so creating tables, turning foreign keys on and checking the
 * schema all happen when the file is opened. A migration is checked by rebuilding each table's
 * expected shape and comparing it with what SQLite reports. The invalidation tracker gets the same
 * table names, so observers hear about writes. clearAllTables empties every table in one
 * transaction, and each DAO getter builds its implementation lazily and only once, locking on this
 * database object.
 */
package com.ixvilix.emaq.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvilix.emaq.db.dao.CasesDAO;
import com.ixvilix.emaq.db.dao.CasesDAO_Impl;
import com.ixvilix.emaq.db.dao.CheckListDAO;
import com.ixvilix.emaq.db.dao.CheckListDAO_Impl;
import com.ixvilix.emaq.db.dao.FormDAO;
import com.ixvilix.emaq.db.dao.FormDAO_Impl;
import com.ixvilix.emaq.db.dao.GroupDAO;
import com.ixvilix.emaq.db.dao.GroupDAO_Impl;
import com.ixvilix.emaq.db.dao.InspeccionDAO;
import com.ixvilix.emaq.db.dao.InspeccionDAO_Impl;
import com.ixvilix.emaq.db.dao.MachineDAO;
import com.ixvilix.emaq.db.dao.MachineDAO_Impl;
import com.ixvilix.emaq.db.dao.ObjListDAO;
import com.ixvilix.emaq.db.dao.ObjListDAO_Impl;
import com.ixvilix.emaq.db.dao.SafetiesDAO;
import com.ixvilix.emaq.db.dao.SafetiesDAO_Impl;
import com.ixvilix.emaq.db.dao.SafetyListDAO;
import com.ixvilix.emaq.db.dao.SafetyListDAO_Impl;
import com.ixvilix.emaq.db.dao.StatusesDAO;
import com.ixvilix.emaq.db.dao.StatusesDAO_Impl;
import com.ixvilix.emaq.db.dao.SyncDAO;
import com.ixvilix.emaq.db.dao.SyncDAO_Impl;
import com.ixvilix.emaq.db.dao.TypeDAO;
import com.ixvilix.emaq.db.dao.TypeDAO_Impl;
import com.ixvilix.emaq.db.dao.UserCasesDAO;
import com.ixvilix.emaq.db.dao.UserCasesDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The unchecked-warning suppression covers the whole class, so new casts added here will not be
 * flagged either.
 */
@SuppressWarnings("unchecked")
public final class EmaqDb_Impl extends EmaqDb {
  /**
   * Each DAO field below starts null and is set at most once by its getter. volatile makes a value
   * written inside the synchronized block visible to threads that read it on the unlocked fast
   * path, which is what makes the double-checked locking in the getters work.
   */
  private volatile CasesDAO _casesDAO;

  /**
   * Cached by checkListDAO(). It stays null until that getter first runs.
   */
  private volatile CheckListDAO _checkListDAO;

  private volatile FormDAO _formDAO;

  private volatile GroupDAO _groupDAO;

  private volatile InspeccionDAO _inspeccionDAO;

  private volatile MachineDAO _machineDAO;

  /**
   * Cached by listDAO(). The getter's name differs from the field's type, so search by type when
   * tracing uses.
   */
  private volatile ObjListDAO _objListDAO;

  private volatile SafetiesDAO _safetiesDAO;

  private volatile SafetyListDAO _safetyListDAO;

  private volatile StatusesDAO _statusesDAO;

  /**
   * Cached by syncDAO(). Like the other fields, it is never reset, so one instance serves the
   * database object for its whole life.
   */
  private volatile SyncDAO _syncDAO;

  private volatile TypeDAO _typeDAO;

  private volatile UserCasesDAO _userCasesDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(15) is the schema version the opened file is brought to. The two strings passed
    // after the delegate are schema hashes. The first must stay identical to the literal written
    // into room_master_table in createAllTables, because RoomOpenHelper compares the stored value
    // against it when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The single key is the supplied idInspec, not an autoincrement column, so the caller must
        // provide a unique id. The 56 columns here must match the 56 entries rebuilt in
        // validateMigration one for one, with the same type and nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forminspec` (`idInspec` INTEGER NOT NULL, `address_inspection` TEXT, `final_concept` TEXT, `concretions_objections` TEXT, `curriculum_vitae` TEXT, `operators` TEXT, `suggestions` TEXT, `attends_name` TEXT, `attends_card_id` TEXT, `commercial_value` TEXT, `trademark` TEXT, `model` TEXT, `production_year` TEXT, `serial` TEXT, `serial_chassis` TEXT, `engine_serial` TEXT, `plates` TEXT, `colour` TEXT, `horometer` TEXT, `mileage` TEXT, `maintenance_policy` TEXT, `operations_manual` TEXT, `safety_manual` TEXT, `use` TEXT, `machine_image_0` TEXT, `machine_image_1` TEXT, `machine_image_2` TEXT, `machine_image_3` TEXT, `machine_image_4` TEXT, `machine_image_5` TEXT, `machine_image_6` TEXT, `machine_image_7` TEXT, `machine_image_8` TEXT, `machine_image_9` TEXT, `machine_image_10` TEXT, `machine_image_11` TEXT, `machine_image_description` TEXT, `checklist` TEXT, `quantity` TEXT, `observations` TEXT, `status` TEXT, `apply` TEXT, `safety` TEXT, `safety_observations` TEXT, `safety_status` TEXT, `safety_apply` TEXT, `entity` TEXT, `insured` TEXT, `contact_insured` TEXT, `register` TEXT, `card_id` TEXT, `activity` TEXT, `start_date` TEXT, `general_comments` TEXT, `lati` REAL, `longt` REAL, PRIMARY KEY(`idInspec`))");
        // The surrogate key id is AUTOINCREMENT, so an insert with id 0 gets a fresh rowid.
        // idCheck, parentId and checkstatus are NOT NULL integers, so the caller must always set
        // them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCheck` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `checkstatus` INTEGER NOT NULL, `cantidad` TEXT, `estado` TEXT, `observa` TEXT, `grupo` TEXT, `descripcion` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `safetylist` (`idSafety` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `patentId` INTEGER NOT NULL, `name` TEXT, `state` TEXT, `Observation` TEXT, `active` INTEGER NOT NULL, `cheked` INTEGER NOT NULL)");
        // One row per idParent. A second insert with the same idParent collides on the primary key
        // unless the DAO uses a conflict strategy.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `syncinspec` (`idParent` INTEGER NOT NULL, `sync` INTEGER NOT NULL, PRIMARY KEY(`idParent`))");
        // PendingInspection is the parent that Machine, Cases, UserCase and Statuses point to. Any
        // child row needs a PendingInspection row with the matching id to exist first, because
        // foreign keys are switched on in onOpen.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingInspection` (`id` INTEGER NOT NULL, `machine_id` TEXT, `case_id` TEXT, `records` TEXT, `machine_images` TEXT, `sync` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // fk_machine_checklist must name an existing Group.id. NO ACTION on update and delete
        // means deleting a Group that still has checklistpr rows fails, rather than cascading.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checklistpr` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `active` INTEGER NOT NULL, `fk_machine_checklist` INTEGER NOT NULL, FOREIGN KEY(`fk_machine_checklist`) REFERENCES `Group`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Group is backquoted because it is an SQL keyword, so every statement in this class that
        // names it keeps the quotes. fk_machine_group must match an existing Type.id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Group` (`id` INTEGER NOT NULL, `name` TEXT, `active` INTEGER NOT NULL, `fk_machine_group` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_machine_group`) REFERENCES `Type`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Type rows hang off Machine through fk_machine_type. This forms the chain checklistpr →
        // Group → Type → Machine → PendingInspection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Type` (`id` INTEGER NOT NULL, `name` TEXT, `active` INTEGER NOT NULL, `machine_group_id` INTEGER NOT NULL, `fk_machine_type` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_machine_type`) REFERENCES `Machine`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Machine` (`id` INTEGER NOT NULL, `trademark` TEXT, `model` TEXT, `production_year` TEXT, `serial_chassis` TEXT, `engine_serial` TEXT, `serial` TEXT, `insured_value` TEXT, `address` TEXT, `observation` TEXT, `code` TEXT, `machine_type_id` INTEGER, `city_id` INTEGER, `user_id` INTEGER, `fk_machine` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`fk_machine`) REFERENCES `PendingInspection`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // id_ is the local autoincrement key and id is a separate NOT NULL value. Two Cases rows
        // can therefore share the same id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Cases` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `policy` TEXT, `policyholder_name` TEXT, `policyholder_card_id` TEXT, `insured_name` TEXT, `insured_card_id` TEXT, `beneficiary_name` TEXT, `beneficiary_card_id` TEXT, `adviser_name` TEXT, `insurer_id` INTEGER, `user_id` INTEGER, `fk_cases` INTEGER NOT NULL, FOREIGN KEY(`fk_cases`) REFERENCES `PendingInspection`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserCase` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `status` TEXT, `description` TEXT, `user_id` TEXT, `case_machine_id` TEXT, `fk_usercase` INTEGER NOT NULL, FOREIGN KEY(`fk_usercase`) REFERENCES `PendingInspection`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // order is an SQL keyword, so it only works as a column name because of the backquotes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Statuses` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `order` TEXT, `fk_statuses` INTEGER NOT NULL, FOREIGN KEY(`fk_statuses`) REFERENCES `PendingInspection`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Safeties has no foreign key. Its active flag is TEXT here, unlike the INTEGER active
        // columns elsewhere, and validateMigration expects TEXT to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Safeties` (`id_` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `active` TEXT)");
        // room_master_table is not listed in dropAllTables or clearAllTables, so the stored hash
        // survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id means INSERT OR REPLACE always overwrites the one row instead of adding
        // another. The quoted hash must equal the first string given to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7c90d26ba144b2d8148286feb7952cc2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `forminspec`");
        _db.execSQL("DROP TABLE IF EXISTS `checklist`");
        _db.execSQL("DROP TABLE IF EXISTS `safetylist`");
        _db.execSQL("DROP TABLE IF EXISTS `syncinspec`");
        _db.execSQL("DROP TABLE IF EXISTS `PendingInspection`");
        _db.execSQL("DROP TABLE IF EXISTS `checklistpr`");
        _db.execSQL("DROP TABLE IF EXISTS `Group`");
        _db.execSQL("DROP TABLE IF EXISTS `Type`");
        _db.execSQL("DROP TABLE IF EXISTS `Machine`");
        _db.execSQL("DROP TABLE IF EXISTS `Cases`");
        _db.execSQL("DROP TABLE IF EXISTS `UserCase`");
        _db.execSQL("DROP TABLE IF EXISTS `Statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `Safeties`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were registered, so it is checked before
        // looping. Callbacks run in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored in the base-class field before anything else, so the
        // tracker setup and the callbacks below already see it.
        mDatabase = _db;
        // SQLite leaves foreign key checks off for each new connection, so they are switched on at
        // every open. Without this, the REFERENCES clauses above would not be enforced.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection. It has to run before callbacks or DAOs
        // issue queries, or those writes would not reach observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity, 56, equals this table's column count.
        final HashMap<String, TableInfo.Column> _columnsForminspec = new HashMap<String, TableInfo.Column>(56);
        // The Column arguments are name, declared type, NOT NULL flag and position in the primary
        // key. For example, idInspec gets INTEGER, true, 1 because it is NOT NULL and the first
        // (and only) key column, while address_inspection gets TEXT, false, 0 because it is
        // nullable and not part of the key.
        _columnsForminspec.put("idInspec", new TableInfo.Column("idInspec", "INTEGER", true, 1));
        _columnsForminspec.put("address_inspection", new TableInfo.Column("address_inspection", "TEXT", false, 0));
        _columnsForminspec.put("final_concept", new TableInfo.Column("final_concept", "TEXT", false, 0));
        _columnsForminspec.put("concretions_objections", new TableInfo.Column("concretions_objections", "TEXT", false, 0));
        _columnsForminspec.put("curriculum_vitae", new TableInfo.Column("curriculum_vitae", "TEXT", false, 0));
        _columnsForminspec.put("operators", new TableInfo.Column("operators", "TEXT", false, 0));
        _columnsForminspec.put("suggestions", new TableInfo.Column("suggestions", "TEXT", false, 0));
        _columnsForminspec.put("attends_name", new TableInfo.Column("attends_name", "TEXT", false, 0));
        _columnsForminspec.put("attends_card_id", new TableInfo.Column("attends_card_id", "TEXT", false, 0));
        _columnsForminspec.put("commercial_value", new TableInfo.Column("commercial_value", "TEXT", false, 0));
        _columnsForminspec.put("trademark", new TableInfo.Column("trademark", "TEXT", false, 0));
        _columnsForminspec.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsForminspec.put("production_year", new TableInfo.Column("production_year", "TEXT", false, 0));
        _columnsForminspec.put("serial", new TableInfo.Column("serial", "TEXT", false, 0));
        _columnsForminspec.put("serial_chassis", new TableInfo.Column("serial_chassis", "TEXT", false, 0));
        _columnsForminspec.put("engine_serial", new TableInfo.Column("engine_serial", "TEXT", false, 0));
        _columnsForminspec.put("plates", new TableInfo.Column("plates", "TEXT", false, 0));
        _columnsForminspec.put("colour", new TableInfo.Column("colour", "TEXT", false, 0));
        _columnsForminspec.put("horometer", new TableInfo.Column("horometer", "TEXT", false, 0));
        _columnsForminspec.put("mileage", new TableInfo.Column("mileage", "TEXT", false, 0));
        _columnsForminspec.put("maintenance_policy", new TableInfo.Column("maintenance_policy", "TEXT", false, 0));
        _columnsForminspec.put("operations_manual", new TableInfo.Column("operations_manual", "TEXT", false, 0));
        _columnsForminspec.put("safety_manual", new TableInfo.Column("safety_manual", "TEXT", false, 0));
        _columnsForminspec.put("use", new TableInfo.Column("use", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_0", new TableInfo.Column("machine_image_0", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_1", new TableInfo.Column("machine_image_1", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_2", new TableInfo.Column("machine_image_2", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_3", new TableInfo.Column("machine_image_3", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_4", new TableInfo.Column("machine_image_4", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_5", new TableInfo.Column("machine_image_5", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_6", new TableInfo.Column("machine_image_6", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_7", new TableInfo.Column("machine_image_7", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_8", new TableInfo.Column("machine_image_8", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_9", new TableInfo.Column("machine_image_9", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_10", new TableInfo.Column("machine_image_10", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_11", new TableInfo.Column("machine_image_11", "TEXT", false, 0));
        _columnsForminspec.put("machine_image_description", new TableInfo.Column("machine_image_description", "TEXT", false, 0));
        _columnsForminspec.put("checklist", new TableInfo.Column("checklist", "TEXT", false, 0));
        _columnsForminspec.put("quantity", new TableInfo.Column("quantity", "TEXT", false, 0));
        _columnsForminspec.put("observations", new TableInfo.Column("observations", "TEXT", false, 0));
        _columnsForminspec.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsForminspec.put("apply", new TableInfo.Column("apply", "TEXT", false, 0));
        _columnsForminspec.put("safety", new TableInfo.Column("safety", "TEXT", false, 0));
        _columnsForminspec.put("safety_observations", new TableInfo.Column("safety_observations", "TEXT", false, 0));
        _columnsForminspec.put("safety_status", new TableInfo.Column("safety_status", "TEXT", false, 0));
        _columnsForminspec.put("safety_apply", new TableInfo.Column("safety_apply", "TEXT", false, 0));
        _columnsForminspec.put("entity", new TableInfo.Column("entity", "TEXT", false, 0));
        _columnsForminspec.put("insured", new TableInfo.Column("insured", "TEXT", false, 0));
        _columnsForminspec.put("contact_insured", new TableInfo.Column("contact_insured", "TEXT", false, 0));
        _columnsForminspec.put("register", new TableInfo.Column("register", "TEXT", false, 0));
        _columnsForminspec.put("card_id", new TableInfo.Column("card_id", "TEXT", false, 0));
        _columnsForminspec.put("activity", new TableInfo.Column("activity", "TEXT", false, 0));
        _columnsForminspec.put("start_date", new TableInfo.Column("start_date", "TEXT", false, 0));
        _columnsForminspec.put("general_comments", new TableInfo.Column("general_comments", "TEXT", false, 0));
        // lati and longt are the only REAL columns in forminspec. If either is declared with
        // another type in a migration, the comparison below fails.
        _columnsForminspec.put("lati", new TableInfo.Column("lati", "REAL", false, 0));
        _columnsForminspec.put("longt", new TableInfo.Column("longt", "REAL", false, 0));
        // forminspec has no foreign keys or indices, so both sets stay empty. A real index added
        // by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysForminspec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForminspec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForminspec = new TableInfo("forminspec", _columnsForminspec, _foreignKeysForminspec, _indicesForminspec);
        final TableInfo _existingForminspec = TableInfo.read(_db, "forminspec");
        // TableInfo equality covers the columns, foreign keys and indices given here, so any one
        // of them differing is enough to throw.
        if (!_infoForminspec.equals(_existingForminspec)) {
          throw new IllegalStateException("Migration didn't properly handle forminspec(com.ixvilix.emaq.db.entities.FormToSend).\n"
                  + " Expected:\n" + _infoForminspec + "\n"
                  + " Found:\n" + _existingForminspec);
        }
        // In checklist, id is the autoincrement primary key (position 1). idCheck and parentId are
        // ordinary NOT NULL integers with no foreign key declared, so nothing in SQLite ties
        // parentId to another table.
        final HashMap<String, TableInfo.Column> _columnsChecklist = new HashMap<String, TableInfo.Column>(9);
        _columnsChecklist.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsChecklist.put("idCheck", new TableInfo.Column("idCheck", "INTEGER", true, 0));
        _columnsChecklist.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsChecklist.put("checkstatus", new TableInfo.Column("checkstatus", "INTEGER", true, 0));
        _columnsChecklist.put("cantidad", new TableInfo.Column("cantidad", "TEXT", false, 0));
        _columnsChecklist.put("estado", new TableInfo.Column("estado", "TEXT", false, 0));
        _columnsChecklist.put("observa", new TableInfo.Column("observa", "TEXT", false, 0));
        _columnsChecklist.put("grupo", new TableInfo.Column("grupo", "TEXT", false, 0));
        _columnsChecklist.put("descripcion", new TableInfo.Column("descripcion", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklist = new TableInfo("checklist", _columnsChecklist, _foreignKeysChecklist, _indicesChecklist);
        final TableInfo _existingChecklist = TableInfo.read(_db, "checklist");
        if (!_infoChecklist.equals(_existingChecklist)) {
          throw new IllegalStateException("Migration didn't properly handle checklist(com.ixvilix.emaq.db.entities.ObjCheckList).\n"
                  + " Expected:\n" + _infoChecklist + "\n"
                  + " Found:\n" + _existingChecklist);
        }
        // In safetylist, idSafety is the key. active and cheked are NOT NULL integers, and the
        // column names are kept exactly as spelled in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSafetylist = new HashMap<String, TableInfo.Column>(8);
        _columnsSafetylist.put("idSafety", new TableInfo.Column("idSafety", "INTEGER", true, 1));
        _columnsSafetylist.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSafetylist.put("patentId", new TableInfo.Column("patentId", "INTEGER", true, 0));
        _columnsSafetylist.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSafetylist.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsSafetylist.put("Observation", new TableInfo.Column("Observation", "TEXT", false, 0));
        _columnsSafetylist.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsSafetylist.put("cheked", new TableInfo.Column("cheked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafetylist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafetylist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafetylist = new TableInfo("safetylist", _columnsSafetylist, _foreignKeysSafetylist, _indicesSafetylist);
        final TableInfo _existingSafetylist = TableInfo.read(_db, "safetylist");
        if (!_infoSafetylist.equals(_existingSafetylist)) {
          throw new IllegalStateException("Migration didn't properly handle safetylist(com.ixvilix.emaq.db.entities.SafetyList).\n"
                  + " Expected:\n" + _infoSafetylist + "\n"
                  + " Found:\n" + _existingSafetylist);
        }
        // syncinspec has two NOT NULL integer columns and idParent as its only key column.
        final HashMap<String, TableInfo.Column> _columnsSyncinspec = new HashMap<String, TableInfo.Column>(2);
        _columnsSyncinspec.put("idParent", new TableInfo.Column("idParent", "INTEGER", true, 1));
        _columnsSyncinspec.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncinspec = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncinspec = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncinspec = new TableInfo("syncinspec", _columnsSyncinspec, _foreignKeysSyncinspec, _indicesSyncinspec);
        final TableInfo _existingSyncinspec = TableInfo.read(_db, "syncinspec");
        if (!_infoSyncinspec.equals(_existingSyncinspec)) {
          throw new IllegalStateException("Migration didn't properly handle syncinspec(com.ixvilix.emaq.db.entities.SyncObject).\n"
                  + " Expected:\n" + _infoSyncinspec + "\n"
                  + " Found:\n" + _existingSyncinspec);
        }
        // PendingInspection carries no foreign keys itself, even though four other tables
        // reference it, since a table's TableInfo lists only the keys it declares.
        final HashMap<String, TableInfo.Column> _columnsPendingInspection = new HashMap<String, TableInfo.Column>(6);
        _columnsPendingInspection.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPendingInspection.put("machine_id", new TableInfo.Column("machine_id", "TEXT", false, 0));
        _columnsPendingInspection.put("case_id", new TableInfo.Column("case_id", "TEXT", false, 0));
        _columnsPendingInspection.put("records", new TableInfo.Column("records", "TEXT", false, 0));
        _columnsPendingInspection.put("machine_images", new TableInfo.Column("machine_images", "TEXT", false, 0));
        _columnsPendingInspection.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingInspection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingInspection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingInspection = new TableInfo("PendingInspection", _columnsPendingInspection, _foreignKeysPendingInspection, _indicesPendingInspection);
        final TableInfo _existingPendingInspection = TableInfo.read(_db, "PendingInspection");
        if (!_infoPendingInspection.equals(_existingPendingInspection)) {
          throw new IllegalStateException("Migration didn't properly handle PendingInspection(com.ixvilix.emaq.models.PendingInspection).\n"
                  + " Expected:\n" + _infoPendingInspection + "\n"
                  + " Found:\n" + _existingPendingInspection);
        }
        // In checklistpr, id_ is the key and id is a plain NOT NULL integer. This is the table's
        // only foreign key, pointing at Group.id.
        final HashMap<String, TableInfo.Column> _columnsChecklistpr = new HashMap<String, TableInfo.Column>(5);
        _columnsChecklistpr.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1));
        _columnsChecklistpr.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsChecklistpr.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsChecklistpr.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsChecklistpr.put("fk_machine_checklist", new TableInfo.Column("fk_machine_checklist", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecklistpr = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. Here both actions are NO ACTION, matching the
        // CREATE statement.
        _foreignKeysChecklistpr.add(new TableInfo.ForeignKey("Group", "NO ACTION", "NO ACTION", Arrays.asList("fk_machine_checklist"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChecklistpr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecklistpr = new TableInfo("checklistpr", _columnsChecklistpr, _foreignKeysChecklistpr, _indicesChecklistpr);
        final TableInfo _existingChecklistpr = TableInfo.read(_db, "checklistpr");
        if (!_infoChecklistpr.equals(_existingChecklistpr)) {
          throw new IllegalStateException("Migration didn't properly handle checklistpr(com.ixvilix.emaq.models.Checklist).\n"
                  + " Expected:\n" + _infoChecklistpr + "\n"
                  + " Found:\n" + _existingChecklistpr);
        }
        // In Group, id is the supplied key (not autoincrement), with one foreign key to Type.id
        // through fk_machine_group.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsGroup.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsGroup.put("fk_machine_group", new TableInfo.Column("fk_machine_group", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGroup.add(new TableInfo.ForeignKey("Type", "NO ACTION", "NO ACTION", Arrays.asList("fk_machine_group"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroup = new TableInfo("Group", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(_db, "Group");
        if (!_infoGroup.equals(_existingGroup)) {
          throw new IllegalStateException("Migration didn't properly handle Group(com.ixvilix.emaq.models.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // Type has two NOT NULL integer link columns. Only fk_machine_type is declared as a
        // foreign key, to Machine.id. machine_group_id is checked only as a column.
        final HashMap<String, TableInfo.Column> _columnsType = new HashMap<String, TableInfo.Column>(5);
        _columnsType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsType.put("active", new TableInfo.Column("active", "INTEGER", true, 0));
        _columnsType.put("machine_group_id", new TableInfo.Column("machine_group_id", "INTEGER", true, 0));
        _columnsType.put("fk_machine_type", new TableInfo.Column("fk_machine_type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysType = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysType.add(new TableInfo.ForeignKey("Machine", "NO ACTION", "NO ACTION", Arrays.asList("fk_machine_type"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoType = new TableInfo("Type", _columnsType, _foreignKeysType, _indicesType);
        final TableInfo _existingType = TableInfo.read(_db, "Type");
        if (!_infoType.equals(_existingType)) {
          throw new IllegalStateException("Migration didn't properly handle Type(com.ixvilix.emaq.models.Type).\n"
                  + " Expected:\n" + _infoType + "\n"
                  + " Found:\n" + _existingType);
        }
        // Machine's machine_type_id, city_id and user_id are nullable integers (false, 0), while
        // fk_machine must be set and must match a PendingInspection id.
        final HashMap<String, TableInfo.Column> _columnsMachine = new HashMap<String, TableInfo.Column>(15);
        _columnsMachine.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMachine.put("trademark", new TableInfo.Column("trademark", "TEXT", false, 0));
        _columnsMachine.put("model", new TableInfo.Column("model", "TEXT", false, 0));
        _columnsMachine.put("production_year", new TableInfo.Column("production_year", "TEXT", false, 0));
        _columnsMachine.put("serial_chassis", new TableInfo.Column("serial_chassis", "TEXT", false, 0));
        _columnsMachine.put("engine_serial", new TableInfo.Column("engine_serial", "TEXT", false, 0));
        _columnsMachine.put("serial", new TableInfo.Column("serial", "TEXT", false, 0));
        _columnsMachine.put("insured_value", new TableInfo.Column("insured_value", "TEXT", false, 0));
        _columnsMachine.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsMachine.put("observation", new TableInfo.Column("observation", "TEXT", false, 0));
        _columnsMachine.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsMachine.put("machine_type_id", new TableInfo.Column("machine_type_id", "INTEGER", false, 0));
        _columnsMachine.put("city_id", new TableInfo.Column("city_id", "INTEGER", false, 0));
        _columnsMachine.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        _columnsMachine.put("fk_machine", new TableInfo.Column("fk_machine", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMachine = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysMachine.add(new TableInfo.ForeignKey("PendingInspection", "NO ACTION", "NO ACTION", Arrays.asList("fk_machine"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMachine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMachine = new TableInfo("Machine", _columnsMachine, _foreignKeysMachine, _indicesMachine);
        final TableInfo _existingMachine = TableInfo.read(_db, "Machine");
        if (!_infoMachine.equals(_existingMachine)) {
          throw new IllegalStateException("Migration didn't properly handle Machine(com.ixvilix.emaq.models.Machine).\n"
                  + " Expected:\n" + _infoMachine + "\n"
                  + " Found:\n" + _existingMachine);
        }
        // Cases keeps policy and party data as nullable TEXT. insurer_id and user_id are nullable
        // integers, and fk_cases is the required link to PendingInspection.
        final HashMap<String, TableInfo.Column> _columnsCases = new HashMap<String, TableInfo.Column>(13);
        _columnsCases.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1));
        _columnsCases.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsCases.put("policy", new TableInfo.Column("policy", "TEXT", false, 0));
        _columnsCases.put("policyholder_name", new TableInfo.Column("policyholder_name", "TEXT", false, 0));
        _columnsCases.put("policyholder_card_id", new TableInfo.Column("policyholder_card_id", "TEXT", false, 0));
        _columnsCases.put("insured_name", new TableInfo.Column("insured_name", "TEXT", false, 0));
        _columnsCases.put("insured_card_id", new TableInfo.Column("insured_card_id", "TEXT", false, 0));
        _columnsCases.put("beneficiary_name", new TableInfo.Column("beneficiary_name", "TEXT", false, 0));
        _columnsCases.put("beneficiary_card_id", new TableInfo.Column("beneficiary_card_id", "TEXT", false, 0));
        _columnsCases.put("adviser_name", new TableInfo.Column("adviser_name", "TEXT", false, 0));
        _columnsCases.put("insurer_id", new TableInfo.Column("insurer_id", "INTEGER", false, 0));
        _columnsCases.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0));
        _columnsCases.put("fk_cases", new TableInfo.Column("fk_cases", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCases = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCases.add(new TableInfo.ForeignKey("PendingInspection", "NO ACTION", "NO ACTION", Arrays.asList("fk_cases"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCases = new TableInfo("Cases", _columnsCases, _foreignKeysCases, _indicesCases);
        final TableInfo _existingCases = TableInfo.read(_db, "Cases");
        if (!_infoCases.equals(_existingCases)) {
          throw new IllegalStateException("Migration didn't properly handle Cases(com.ixvilix.emaq.models.Cases).\n"
                  + " Expected:\n" + _infoCases + "\n"
                  + " Found:\n" + _existingCases);
        }
        // In UserCase, user_id is TEXT, unlike the INTEGER user_id in Machine and Cases. A
        // migration has to keep each table's own type, or this check fails.
        final HashMap<String, TableInfo.Column> _columnsUserCase = new HashMap<String, TableInfo.Column>(7);
        _columnsUserCase.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1));
        _columnsUserCase.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsUserCase.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUserCase.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsUserCase.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0));
        _columnsUserCase.put("case_machine_id", new TableInfo.Column("case_machine_id", "TEXT", false, 0));
        _columnsUserCase.put("fk_usercase", new TableInfo.Column("fk_usercase", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserCase = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserCase.add(new TableInfo.ForeignKey("PendingInspection", "NO ACTION", "NO ACTION", Arrays.asList("fk_usercase"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserCase = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserCase = new TableInfo("UserCase", _columnsUserCase, _foreignKeysUserCase, _indicesUserCase);
        final TableInfo _existingUserCase = TableInfo.read(_db, "UserCase");
        if (!_infoUserCase.equals(_existingUserCase)) {
          throw new IllegalStateException("Migration didn't properly handle UserCase(com.ixvilix.emaq.models.UserCase).\n"
                  + " Expected:\n" + _infoUserCase + "\n"
                  + " Found:\n" + _existingUserCase);
        }
        // The expected column name is order without quotes. TableInfo.read reports plain names, so
        // the backquotes in the CREATE statement do not appear here.
        final HashMap<String, TableInfo.Column> _columnsStatuses = new HashMap<String, TableInfo.Column>(5);
        _columnsStatuses.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1));
        _columnsStatuses.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsStatuses.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsStatuses.put("order", new TableInfo.Column("order", "TEXT", false, 0));
        _columnsStatuses.put("fk_statuses", new TableInfo.Column("fk_statuses", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatuses = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysStatuses.add(new TableInfo.ForeignKey("PendingInspection", "NO ACTION", "NO ACTION", Arrays.asList("fk_statuses"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStatuses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatuses = new TableInfo("Statuses", _columnsStatuses, _foreignKeysStatuses, _indicesStatuses);
        final TableInfo _existingStatuses = TableInfo.read(_db, "Statuses");
        if (!_infoStatuses.equals(_existingStatuses)) {
          throw new IllegalStateException("Migration didn't properly handle Statuses(com.ixvilix.emaq.models.Statuses).\n"
                  + " Expected:\n" + _infoStatuses + "\n"
                  + " Found:\n" + _existingStatuses);
        }
        // Safeties is the last check. It expects active as nullable TEXT and declares no foreign
        // keys or indices.
        final HashMap<String, TableInfo.Column> _columnsSafeties = new HashMap<String, TableInfo.Column>(4);
        _columnsSafeties.put("id_", new TableInfo.Column("id_", "INTEGER", true, 1));
        _columnsSafeties.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsSafeties.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSafeties.put("active", new TableInfo.Column("active", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSafeties = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSafeties = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSafeties = new TableInfo("Safeties", _columnsSafeties, _foreignKeysSafeties, _indicesSafeties);
        final TableInfo _existingSafeties = TableInfo.read(_db, "Safeties");
        if (!_infoSafeties.equals(_existingSafeties)) {
          throw new IllegalStateException("Migration didn't properly handle Safeties(com.ixvilix.emaq.db.entities.Safeties).\n"
                  + " Expected:\n" + _infoSafeties + "\n"
                  + " Found:\n" + _existingSafeties);
        }
      }
    }, "7c90d26ba144b2d8148286feb7952cc2", "9567965930f5dec4d277658db93bc992");
    // Carries the database name from the configuration and wraps the delegate above as the open
    // callback, so creating, opening and checking the file all go through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite helper backs the database. This method
    // only supplies the name and callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly, including the case of Group, Type and the
    // rest. A table left out of this list would change without notifying observers of queries on
    // it.
    return new InvalidationTracker(this, "forminspec","checklist","safetylist","syncinspec","PendingInspection","checklistpr","Group","Type","Machine","Cases","UserCase","Statuses","Safeties");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, since the deletes, the WAL checkpoint and VACUUM can all
    // block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // Set before beginTransaction because SQLite ignores a change to foreign_keys inside a
        // transaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Set after the transaction begins because SQLite clears defer_foreign_keys at the end of
        // each transaction. It delays every constraint check until commit.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // The deletes run in creation order, not child-first. For example, PendingInspection is
      // emptied while Machine and Cases rows still point at it, and that would fail an immediate
      // check. With checks deferred or off, only the final state matters, and by then every table
      // is empty.
      _db.execSQL("DELETE FROM `forminspec`");
      _db.execSQL("DELETE FROM `checklist`");
      _db.execSQL("DELETE FROM `safetylist`");
      _db.execSQL("DELETE FROM `syncinspec`");
      _db.execSQL("DELETE FROM `PendingInspection`");
      _db.execSQL("DELETE FROM `checklistpr`");
      _db.execSQL("DELETE FROM `Group`");
      _db.execSQL("DELETE FROM `Type`");
      _db.execSQL("DELETE FROM `Machine`");
      _db.execSQL("DELETE FROM `Cases`");
      _db.execSQL("DELETE FROM `UserCase`");
      _db.execSQL("DELETE FROM `Statuses`");
      _db.execSQL("DELETE FROM `Safeties`");
      // If any DELETE throws, this line is skipped, and endTransaction in the finally block rolls
      // everything back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Deferred foreign key checks run at this point and pass, because
      // every child table is empty.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older devices whether the deletes succeeded or not, matching
        // what onOpen set.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies the write-ahead log back into the main file before VACUUM
      // compacts it. The returned cursor is closed at once, since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller still holds an outer
      // transaction open. The rows are gone either way.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FormDAO formDAO() {
    if (_formDAO != null) {
      return _formDAO;
    } else {
      synchronized(this) {
        if(_formDAO == null) {
          _formDAO = new FormDAO_Impl(this);
        }
        return _formDAO;
      }
    }
  }

  @Override
  public ObjListDAO listDAO() {
    if (_objListDAO != null) {
      return _objListDAO;
    } else {
      synchronized(this) {
        if(_objListDAO == null) {
          _objListDAO = new ObjListDAO_Impl(this);
        }
        return _objListDAO;
      }
    }
  }

  @Override
  public SyncDAO syncDAO() {
    if (_syncDAO != null) {
      return _syncDAO;
    } else {
      synchronized(this) {
        if(_syncDAO == null) {
          _syncDAO = new SyncDAO_Impl(this);
        }
        return _syncDAO;
      }
    }
  }

  @Override
  public SafetyListDAO safetyListDAO() {
    if (_safetyListDAO != null) {
      return _safetyListDAO;
    } else {
      synchronized(this) {
        if(_safetyListDAO == null) {
          _safetyListDAO = new SafetyListDAO_Impl(this);
        }
        return _safetyListDAO;
      }
    }
  }

  @Override
  public InspeccionDAO inspeccionDAO() {
    if (_inspeccionDAO != null) {
      return _inspeccionDAO;
    } else {
      synchronized(this) {
        if(_inspeccionDAO == null) {
          _inspeccionDAO = new InspeccionDAO_Impl(this);
        }
        return _inspeccionDAO;
      }
    }
  }

  @Override
  public CheckListDAO checkListDAO() {
    if (_checkListDAO != null) {
      return _checkListDAO;
    } else {
      synchronized(this) {
        if(_checkListDAO == null) {
          _checkListDAO = new CheckListDAO_Impl(this);
        }
        return _checkListDAO;
      }
    }
  }

  @Override
  public GroupDAO groupDAO() {
    if (_groupDAO != null) {
      return _groupDAO;
    } else {
      synchronized(this) {
        if(_groupDAO == null) {
          _groupDAO = new GroupDAO_Impl(this);
        }
        return _groupDAO;
      }
    }
  }

  @Override
  public TypeDAO typeDAO() {
    if (_typeDAO != null) {
      return _typeDAO;
    } else {
      synchronized(this) {
        if(_typeDAO == null) {
          _typeDAO = new TypeDAO_Impl(this);
        }
        return _typeDAO;
      }
    }
  }

  @Override
  public MachineDAO machineDAO() {
    if (_machineDAO != null) {
      return _machineDAO;
    } else {
      synchronized(this) {
        if(_machineDAO == null) {
          _machineDAO = new MachineDAO_Impl(this);
        }
        return _machineDAO;
      }
    }
  }

  @Override
  public CasesDAO casesDAO() {
    if (_casesDAO != null) {
      return _casesDAO;
    } else {
      synchronized(this) {
        if(_casesDAO == null) {
          _casesDAO = new CasesDAO_Impl(this);
        }
        return _casesDAO;
      }
    }
  }

  @Override
  public UserCasesDAO userCaseDAO() {
    if (_userCasesDAO != null) {
      return _userCasesDAO;
    } else {
      synchronized(this) {
        if(_userCasesDAO == null) {
          _userCasesDAO = new UserCasesDAO_Impl(this);
        }
        return _userCasesDAO;
      }
    }
  }

  @Override
  public StatusesDAO statusesDAO() {
    if (_statusesDAO != null) {
      return _statusesDAO;
    } else {
      synchronized(this) {
        if(_statusesDAO == null) {
          _statusesDAO = new StatusesDAO_Impl(this);
        }
        return _statusesDAO;
      }
    }
  }

  @Override
  public SafetiesDAO safetiesDAO() {
    if (_safetiesDAO != null) {
      return _safetiesDAO;
    } else {
      synchronized(this) {
        if(_safetiesDAO == null) {
          _safetiesDAO = new SafetiesDAO_Impl(this);
        }
        return _safetiesDAO;
      }
    }
  }
}
