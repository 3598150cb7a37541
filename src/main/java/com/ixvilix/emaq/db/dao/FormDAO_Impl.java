/*
 * Stores FormToSend records in the forminspec table of a Room database and reads them back. Two
 * statement adapters turn an object into bound SQL parameters for INSERT and UPDATE, a shared
 * statement empties the table, and two lookups rebuild a single row into a new FormToSend. Each
 * write runs inside a database transaction that is marked successful only after its statement
 * returns, so an exception rolls the write back. String-list fields pass through Converters in
 * both directions: fromArrayList2 when binding and fromString2 when reading. findById wraps the
 * read in a LiveData that re-runs the query whenever the table is invalidated, while
 * findByIdNoLive queries once on the calling thread.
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

import com.ixvilix.emaq.db.Converters;
import com.ixvilix.emaq.db.entities.FormToSend;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below use raw EntityInsertionAdapter and EntityDeletionOrUpdateAdapter types,
 * which makes the insert and handle calls unchecked. This annotation silences those warnings for
 * the whole class.
 */
@SuppressWarnings("unchecked")
public final class FormDAO_Impl implements FormDAO {
  /**
   * One database handle serves every adapter, the delete statement and both queries. It supplies
   * the transactions, the query executor and the invalidation tracker used below.
   */
  private final RoomDatabase __db;

  /**
   * This adapter is built once in the constructor and reused by both insert overloads. Its bind
   * method fills the 56 INSERT placeholders in the same order as the column list in its SQL.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFormToSend;

  /**
   * Used only by update. Its statement has 57 parameters: the 56 column values followed by the
   * idInspec used in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFormToSend;

  /**
   * Keeps the DELETE statement so that repeated deleteAll calls can reuse one compiled statement.
   * Each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * No SQL runs here. The adapters and the shared statement are only created and tied to __db; the
   * write methods below are what execute them.
   */
  public FormDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one FormToSend to one row. The column order in createQuery and the bind indexes must
    // match one to one. Adding or reordering a column means changing the SQL, every index after
    // that point, and the matching parts of the update adapter as well.
    this.__insertionAdapterOfFormToSend = new EntityInsertionAdapter<FormToSend>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict, such as a duplicate value in a unique column,
        // fails this statement with an exception instead of replacing the existing row. The
        // transaction opened in insert is then rolled back.
        return "INSERT OR ABORT INTO `forminspec`(`idInspec`,`address_inspection`,`final_concept`,`concretions_objections`,`curriculum_vitae`,`operators`,`suggestions`,`attends_name`,`attends_card_id`,`commercial_value`,`trademark`,`model`,`production_year`,`serial`,`serial_chassis`,`engine_serial`,`plates`,`colour`,`horometer`,`mileage`,`maintenance_policy`,`operations_manual`,`safety_manual`,`use`,`machine_image_0`,`machine_image_1`,`machine_image_2`,`machine_image_3`,`machine_image_4`,`machine_image_5`,`machine_image_6`,`machine_image_7`,`machine_image_8`,`machine_image_9`,`machine_image_10`,`machine_image_11`,`machine_image_description`,`checklist`,`quantity`,`observations`,`status`,`apply`,`safety`,`safety_observations`,`safety_status`,`safety_apply`,`entity`,`insured`,`contact_insured`,`register`,`card_id`,`activity`,`start_date`,`general_comments`,`lati`,`longt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormToSend value) {
        // idInspec has no null check, unlike the text columns. It is bound as an integer at
        // position 1.
        stmt.bindLong(1, value.getIdInspec());
        // From here through position 37, every column is optional text. A null field binds NULL
        // and any other value binds as a string, so an empty string is stored as an empty string,
        // not as NULL.
        if (value.getAddress_inspection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress_inspection());
        }
        if (value.getFinal_concept() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFinal_concept());
        }
        if (value.getConcretions_objections() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConcretions_objections());
        }
        if (value.getCurriculum_vitae() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurriculum_vitae());
        }
        if (value.getOperators() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOperators());
        }
        if (value.getSuggestions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuggestions());
        }
        if (value.getAttends_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAttends_name());
        }
        if (value.getAttends_card_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttends_card_id());
        }
        if (value.getCommercial_value() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommercial_value());
        }
        if (value.getTrademark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrademark());
        }
        if (value.getModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModel());
        }
        if (value.getProduction_year() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProduction_year());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSerial());
        }
        if (value.getSerial_chassis() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSerial_chassis());
        }
        if (value.getEngine_serial() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEngine_serial());
        }
        if (value.getPlates() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlates());
        }
        if (value.getColour() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getColour());
        }
        if (value.getHorometer() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHorometer());
        }
        if (value.getMileage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMileage());
        }
        if (value.getMaintenance_policy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMaintenance_policy());
        }
        if (value.getOperations_manual() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOperations_manual());
        }
        if (value.getSafety_manual() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSafety_manual());
        }
        if (value.getUse() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUse());
        }
        // Positions 25 to 36 hold the twelve image columns machine_image_0 through
        // machine_image_11, so image n is bound at index 25 + n. For example, machine_image_4
        // lands at 29 and machine_image_11 at 36.
        if (value.getMachine_image_0() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMachine_image_0());
        }
        if (value.getMachine_image_1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMachine_image_1());
        }
        if (value.getMachine_image_2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMachine_image_2());
        }
        if (value.getMachine_image_3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMachine_image_3());
        }
        if (value.getMachine_image_4() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMachine_image_4());
        }
        if (value.getMachine_image_5() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMachine_image_5());
        }
        if (value.getMachine_image_6() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMachine_image_6());
        }
        if (value.getMachine_image_7() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMachine_image_7());
        }
        if (value.getMachine_image_8() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMachine_image_8());
        }
        if (value.getMachine_image_9() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMachine_image_9());
        }
        if (value.getMachine_image_10() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMachine_image_10());
        }
        if (value.getMachine_image_11() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMachine_image_11());
        }
        if (value.getMachine_image_description() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMachine_image_description());
        }
        // The nine list fields, checklist through safety_apply at positions 38 to 46, are each
        // stored as one text value produced by Converters.fromArrayList2. When the converter
        // returns null, the column gets SQL NULL.
        final String _tmp;
        _tmp = Converters.fromArrayList2(value.getChecklist());
        if (_tmp == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromArrayList2(value.getQuantity());
        if (_tmp_1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromArrayList2(value.getObservations());
        if (_tmp_2 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.fromArrayList2(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromArrayList2(value.getApply());
        if (_tmp_4 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromArrayList2(value.getSafety());
        if (_tmp_5 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = Converters.fromArrayList2(value.getSafety_observations());
        if (_tmp_6 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = Converters.fromArrayList2(value.getSafety_status());
        if (_tmp_7 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = Converters.fromArrayList2(value.getSafety_apply());
        if (_tmp_8 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_8);
        }
        // Positions 47 to 54 go back to plain optional text columns after the converted lists.
        if (value.getEntity() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEntity());
        }
        if (value.getInsured() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getInsured());
        }
        if (value.getContact_insured() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getContact_insured());
        }
        if (value.getRegister() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRegister());
        }
        if (value.getCard_id() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCard_id());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getActivity());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getStart_date());
        }
        if (value.getGeneral_comments() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getGeneral_comments());
        }
        // Latitude and longitude are the only real-valued columns. They use bindDouble, and a null
        // Double becomes SQL NULL rather than 0.
        if (value.getLati() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindDouble(55, value.getLati());
        }
        if (value.getLongt() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindDouble(56, value.getLongt());
        }
      }
    };
    // Used by update. Its bind body repeats the insert adapter's positions 1 to 56 exactly, then
    // adds the key for the WHERE clause, so the two binders must be edited together.
    this.__updateAdapterOfFormToSend = new EntityDeletionOrUpdateAdapter<FormToSend>(__db) {
      @Override
      public String createQuery() {
        // The row to change is found by idInspec, and the SET list writes idInspec back with the
        // same value, so the key stays as it was. If no row has that idInspec, the statement
        // changes nothing and raises no error. A constraint conflict in any other column aborts
        // it.
        return "UPDATE OR ABORT `forminspec` SET `idInspec` = ?,`address_inspection` = ?,`final_concept` = ?,`concretions_objections` = ?,`curriculum_vitae` = ?,`operators` = ?,`suggestions` = ?,`attends_name` = ?,`attends_card_id` = ?,`commercial_value` = ?,`trademark` = ?,`model` = ?,`production_year` = ?,`serial` = ?,`serial_chassis` = ?,`engine_serial` = ?,`plates` = ?,`colour` = ?,`horometer` = ?,`mileage` = ?,`maintenance_policy` = ?,`operations_manual` = ?,`safety_manual` = ?,`use` = ?,`machine_image_0` = ?,`machine_image_1` = ?,`machine_image_2` = ?,`machine_image_3` = ?,`machine_image_4` = ?,`machine_image_5` = ?,`machine_image_6` = ?,`machine_image_7` = ?,`machine_image_8` = ?,`machine_image_9` = ?,`machine_image_10` = ?,`machine_image_11` = ?,`machine_image_description` = ?,`checklist` = ?,`quantity` = ?,`observations` = ?,`status` = ?,`apply` = ?,`safety` = ?,`safety_observations` = ?,`safety_status` = ?,`safety_apply` = ?,`entity` = ?,`insured` = ?,`contact_insured` = ?,`register` = ?,`card_id` = ?,`activity` = ?,`start_date` = ?,`general_comments` = ?,`lati` = ?,`longt` = ? WHERE `idInspec` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormToSend value) {
        stmt.bindLong(1, value.getIdInspec());
        if (value.getAddress_inspection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAddress_inspection());
        }
        if (value.getFinal_concept() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFinal_concept());
        }
        if (value.getConcretions_objections() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConcretions_objections());
        }
        if (value.getCurriculum_vitae() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurriculum_vitae());
        }
        if (value.getOperators() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOperators());
        }
        if (value.getSuggestions() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSuggestions());
        }
        if (value.getAttends_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAttends_name());
        }
        if (value.getAttends_card_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAttends_card_id());
        }
        if (value.getCommercial_value() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCommercial_value());
        }
        if (value.getTrademark() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrademark());
        }
        if (value.getModel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getModel());
        }
        if (value.getProduction_year() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProduction_year());
        }
        if (value.getSerial() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSerial());
        }
        if (value.getSerial_chassis() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getSerial_chassis());
        }
        if (value.getEngine_serial() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEngine_serial());
        }
        if (value.getPlates() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPlates());
        }
        if (value.getColour() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getColour());
        }
        if (value.getHorometer() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHorometer());
        }
        if (value.getMileage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMileage());
        }
        if (value.getMaintenance_policy() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMaintenance_policy());
        }
        if (value.getOperations_manual() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getOperations_manual());
        }
        if (value.getSafety_manual() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSafety_manual());
        }
        if (value.getUse() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getUse());
        }
        if (value.getMachine_image_0() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMachine_image_0());
        }
        if (value.getMachine_image_1() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMachine_image_1());
        }
        if (value.getMachine_image_2() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMachine_image_2());
        }
        if (value.getMachine_image_3() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMachine_image_3());
        }
        if (value.getMachine_image_4() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMachine_image_4());
        }
        if (value.getMachine_image_5() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMachine_image_5());
        }
        if (value.getMachine_image_6() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getMachine_image_6());
        }
        if (value.getMachine_image_7() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getMachine_image_7());
        }
        if (value.getMachine_image_8() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMachine_image_8());
        }
        if (value.getMachine_image_9() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMachine_image_9());
        }
        if (value.getMachine_image_10() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getMachine_image_10());
        }
        if (value.getMachine_image_11() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMachine_image_11());
        }
        if (value.getMachine_image_description() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getMachine_image_description());
        }
        // The same Converters.fromArrayList2 conversion as the insert path is applied here. List
        // values written by update therefore read back through fromString2 exactly like inserted
        // ones.
        final String _tmp;
        _tmp = Converters.fromArrayList2(value.getChecklist());
        if (_tmp == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.fromArrayList2(value.getQuantity());
        if (_tmp_1 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = Converters.fromArrayList2(value.getObservations());
        if (_tmp_2 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = Converters.fromArrayList2(value.getStatus());
        if (_tmp_3 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = Converters.fromArrayList2(value.getApply());
        if (_tmp_4 == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = Converters.fromArrayList2(value.getSafety());
        if (_tmp_5 == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = Converters.fromArrayList2(value.getSafety_observations());
        if (_tmp_6 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = Converters.fromArrayList2(value.getSafety_status());
        if (_tmp_7 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = Converters.fromArrayList2(value.getSafety_apply());
        if (_tmp_8 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_8);
        }
        if (value.getEntity() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEntity());
        }
        if (value.getInsured() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getInsured());
        }
        if (value.getContact_insured() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getContact_insured());
        }
        if (value.getRegister() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getRegister());
        }
        if (value.getCard_id() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getCard_id());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getActivity());
        }
        if (value.getStart_date() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getStart_date());
        }
        if (value.getGeneral_comments() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getGeneral_comments());
        }
        if (value.getLati() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindDouble(55, value.getLati());
        }
        if (value.getLongt() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindDouble(56, value.getLongt());
        }
        // Position 57 is the WHERE parameter. Binding the same getIdInspec value used at position
        // 1 targets the row whose key the object already carries. For an object with idInspec 12,
        // both position 1 and position 57 receive 12.
        stmt.bindLong(57, value.getIdInspec());
      }
    };
    // A statement with no parameters. When deleteAll runs it through executeUpdateDelete, it
    // removes every row of forminspec.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM forminspec";
        return _query;
      }
    };
  }

  /**
   * Inserts one row in its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped, endTransaction in the finally block rolls the insert back, and the exception reaches
   * the caller.
   */
  @Override
  public void insert(FormToSend formSend) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFormToSend.insert(formSend);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs on every path. It commits when the success flag was set and rolls back
      // otherwise. Without it, the database would stay inside the transaction opened above.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in a single transaction. If any element fails, for example through an
   * OR ABORT conflict, rows already inserted from this list are rolled back too, so the call
   * stores all rows or none. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public void insert(List<FormToSend> formSends) {
    __db.beginTransaction();
    try {
      // The adapter runs the compiled insert once per element, in list order, binding each object
      // in turn.
      __insertionAdapterOfFormToSend.insert(formSends);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates, inside a transaction, the row whose idInspec equals that of formSend.
   */
  @Override
  public void update(FormToSend formSend) {
    __db.beginTransaction();
    try {
      // handle binds the object through the update adapter and runs UPDATE OR ABORT once. It
      // returns the number of rows changed, but that value is dropped, so a missing row is not
      // reported to the caller.
      __updateAdapterOfFormToSend.handle(formSend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of forminspec inside a transaction. The shared statement is acquired before
   * the transaction begins and released only after it ends, so the finally block returns it even
   * when execution throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The row count returned here is ignored. On an empty table, zero rows are removed and the
      // transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is handed back only once the
      // transaction is closed. Skipping release would leave the shared statement marked in use,
      // and the next acquire would compile a fresh one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a LiveData holding the first forminspec row whose idInspec matches id, or null when
   * none does, and refreshes it after each change to the table. The query is bound once here and
   * reused by every recomputation.
   */
  @Override
  public LiveData<FormToSend> findById(String id) {
    // LIKE compares idInspec with the text id, and % and _ in id act as wildcards, so a pattern
    // can match several rows; only the first row the cursor returns is read. A plain numeric
    // string such as "7" matches the row whose idInspec is 7.
    final String _sql = "SELECT * FROM forminspec where idInspec LIKE  ?";
    // Takes a query object from Room's pool, sized for one argument. It must be handed back with
    // release. For the live query that happens in finalize below; in findByIdNoLive it happens in
    // its finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since NULL LIKE anything yields NULL, no row matches and the
    // result is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // ComputableLiveData runs compute on the database's query executor, off the caller's thread,
    // when the LiveData becomes active and again after each invalidate. getLiveData exposes the
    // value each run produces.
    return new ComputableLiveData<FormToSend>(__db.getQueryExecutor()) {
      // Created on the first compute and kept in this field. The tracker holds the observer only
      // weakly, so this strong reference keeps it alive for as long as this object is reachable.
      private InvalidationTracker.Observer _observer;

      @Override
      protected FormToSend compute() {
        // Registering inside compute means the table is observed only once the LiveData has become
        // active. The null check keeps later runs from adding a second observer.
        if (_observer == null) {
          // Watches only the forminspec table. Any insert, update or deleteAll made through this
          // database fires onInvalidated.
          _observer = new InvalidationTracker.Observer("forminspec") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate schedules another compute on the executor. That run re-executes the
              // same bound query and posts the new row, or null.
              invalidate();
            }
          };
          // A weak registration lets the tracker drop the observer once this ComputableLiveData is
          // no longer reachable, so an abandoned LiveData stops receiving table changes.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run opens a fresh cursor from the same bound statement. The finally block closes
        // the cursor even when mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow raises
          // IllegalArgumentException if a column is absent from the result, so the entity and
          // table schema must carry every name listed here.
          final int _cursorIndexOfIdInspec = _cursor.getColumnIndexOrThrow("idInspec");
          final int _cursorIndexOfAddressInspection = _cursor.getColumnIndexOrThrow("address_inspection");
          final int _cursorIndexOfFinalConcept = _cursor.getColumnIndexOrThrow("final_concept");
          final int _cursorIndexOfConcretionsObjections = _cursor.getColumnIndexOrThrow("concretions_objections");
          final int _cursorIndexOfCurriculumVitae = _cursor.getColumnIndexOrThrow("curriculum_vitae");
          final int _cursorIndexOfOperators = _cursor.getColumnIndexOrThrow("operators");
          final int _cursorIndexOfSuggestions = _cursor.getColumnIndexOrThrow("suggestions");
          final int _cursorIndexOfAttendsName = _cursor.getColumnIndexOrThrow("attends_name");
          final int _cursorIndexOfAttendsCardId = _cursor.getColumnIndexOrThrow("attends_card_id");
          final int _cursorIndexOfCommercialValue = _cursor.getColumnIndexOrThrow("commercial_value");
          final int _cursorIndexOfTrademark = _cursor.getColumnIndexOrThrow("trademark");
          final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
          final int _cursorIndexOfProductionYear = _cursor.getColumnIndexOrThrow("production_year");
          final int _cursorIndexOfSerial = _cursor.getColumnIndexOrThrow("serial");
          final int _cursorIndexOfSerialChassis = _cursor.getColumnIndexOrThrow("serial_chassis");
          final int _cursorIndexOfEngineSerial = _cursor.getColumnIndexOrThrow("engine_serial");
          final int _cursorIndexOfPlates = _cursor.getColumnIndexOrThrow("plates");
          final int _cursorIndexOfColour = _cursor.getColumnIndexOrThrow("colour");
          final int _cursorIndexOfHorometer = _cursor.getColumnIndexOrThrow("horometer");
          final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("mileage");
          final int _cursorIndexOfMaintenancePolicy = _cursor.getColumnIndexOrThrow("maintenance_policy");
          final int _cursorIndexOfOperationsManual = _cursor.getColumnIndexOrThrow("operations_manual");
          final int _cursorIndexOfSafetyManual = _cursor.getColumnIndexOrThrow("safety_manual");
          final int _cursorIndexOfUse = _cursor.getColumnIndexOrThrow("use");
          final int _cursorIndexOfMachineImage0 = _cursor.getColumnIndexOrThrow("machine_image_0");
          final int _cursorIndexOfMachineImage1 = _cursor.getColumnIndexOrThrow("machine_image_1");
          final int _cursorIndexOfMachineImage2 = _cursor.getColumnIndexOrThrow("machine_image_2");
          final int _cursorIndexOfMachineImage3 = _cursor.getColumnIndexOrThrow("machine_image_3");
          final int _cursorIndexOfMachineImage4 = _cursor.getColumnIndexOrThrow("machine_image_4");
          final int _cursorIndexOfMachineImage5 = _cursor.getColumnIndexOrThrow("machine_image_5");
          final int _cursorIndexOfMachineImage6 = _cursor.getColumnIndexOrThrow("machine_image_6");
          final int _cursorIndexOfMachineImage7 = _cursor.getColumnIndexOrThrow("machine_image_7");
          final int _cursorIndexOfMachineImage8 = _cursor.getColumnIndexOrThrow("machine_image_8");
          final int _cursorIndexOfMachineImage9 = _cursor.getColumnIndexOrThrow("machine_image_9");
          final int _cursorIndexOfMachineImage10 = _cursor.getColumnIndexOrThrow("machine_image_10");
          final int _cursorIndexOfMachineImage11 = _cursor.getColumnIndexOrThrow("machine_image_11");
          final int _cursorIndexOfMachineImageDescription = _cursor.getColumnIndexOrThrow("machine_image_description");
          final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
          final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
          final int _cursorIndexOfObservations = _cursor.getColumnIndexOrThrow("observations");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfApply = _cursor.getColumnIndexOrThrow("apply");
          final int _cursorIndexOfSafety = _cursor.getColumnIndexOrThrow("safety");
          final int _cursorIndexOfSafetyObservations = _cursor.getColumnIndexOrThrow("safety_observations");
          final int _cursorIndexOfSafetyStatus = _cursor.getColumnIndexOrThrow("safety_status");
          final int _cursorIndexOfSafetyApply = _cursor.getColumnIndexOrThrow("safety_apply");
          final int _cursorIndexOfEntity = _cursor.getColumnIndexOrThrow("entity");
          final int _cursorIndexOfInsured = _cursor.getColumnIndexOrThrow("insured");
          final int _cursorIndexOfContactInsured = _cursor.getColumnIndexOrThrow("contact_insured");
          final int _cursorIndexOfRegister = _cursor.getColumnIndexOrThrow("register");
          final int _cursorIndexOfCardId = _cursor.getColumnIndexOrThrow("card_id");
          final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
          final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
          final int _cursorIndexOfGeneralComments = _cursor.getColumnIndexOrThrow("general_comments");
          final int _cursorIndexOfLati = _cursor.getColumnIndexOrThrow("lati");
          final int _cursorIndexOfLongt = _cursor.getColumnIndexOrThrow("longt");
          final FormToSend _result;
          // Only the first row is read. An empty result leaves _result null, and the LiveData
          // delivers that null as its value.
          if(_cursor.moveToFirst()) {
            _result = new FormToSend();
            // Text columns are copied straight across; idInspec is read back as an int.
            _result.setIdInspec(_cursor.getInt(_cursorIndexOfIdInspec));
            _result.setAddress_inspection(_cursor.getString(_cursorIndexOfAddressInspection));
            _result.setFinal_concept(_cursor.getString(_cursorIndexOfFinalConcept));
            _result.setConcretions_objections(_cursor.getString(_cursorIndexOfConcretionsObjections));
            _result.setCurriculum_vitae(_cursor.getString(_cursorIndexOfCurriculumVitae));
            _result.setOperators(_cursor.getString(_cursorIndexOfOperators));
            _result.setSuggestions(_cursor.getString(_cursorIndexOfSuggestions));
            _result.setAttends_name(_cursor.getString(_cursorIndexOfAttendsName));
            _result.setAttends_card_id(_cursor.getString(_cursorIndexOfAttendsCardId));
            _result.setCommercial_value(_cursor.getString(_cursorIndexOfCommercialValue));
            _result.setTrademark(_cursor.getString(_cursorIndexOfTrademark));
            _result.setModel(_cursor.getString(_cursorIndexOfModel));
            _result.setProduction_year(_cursor.getString(_cursorIndexOfProductionYear));
            _result.setSerial(_cursor.getString(_cursorIndexOfSerial));
            _result.setSerial_chassis(_cursor.getString(_cursorIndexOfSerialChassis));
            _result.setEngine_serial(_cursor.getString(_cursorIndexOfEngineSerial));
            _result.setPlates(_cursor.getString(_cursorIndexOfPlates));
            _result.setColour(_cursor.getString(_cursorIndexOfColour));
            _result.setHorometer(_cursor.getString(_cursorIndexOfHorometer));
            _result.setMileage(_cursor.getString(_cursorIndexOfMileage));
            _result.setMaintenance_policy(_cursor.getString(_cursorIndexOfMaintenancePolicy));
            _result.setOperations_manual(_cursor.getString(_cursorIndexOfOperationsManual));
            _result.setSafety_manual(_cursor.getString(_cursorIndexOfSafetyManual));
            _result.setUse(_cursor.getString(_cursorIndexOfUse));
            _result.setMachine_image_0(_cursor.getString(_cursorIndexOfMachineImage0));
            _result.setMachine_image_1(_cursor.getString(_cursorIndexOfMachineImage1));
            _result.setMachine_image_2(_cursor.getString(_cursorIndexOfMachineImage2));
            _result.setMachine_image_3(_cursor.getString(_cursorIndexOfMachineImage3));
            _result.setMachine_image_4(_cursor.getString(_cursorIndexOfMachineImage4));
            _result.setMachine_image_5(_cursor.getString(_cursorIndexOfMachineImage5));
            _result.setMachine_image_6(_cursor.getString(_cursorIndexOfMachineImage6));
            _result.setMachine_image_7(_cursor.getString(_cursorIndexOfMachineImage7));
            _result.setMachine_image_8(_cursor.getString(_cursorIndexOfMachineImage8));
            _result.setMachine_image_9(_cursor.getString(_cursorIndexOfMachineImage9));
            _result.setMachine_image_10(_cursor.getString(_cursorIndexOfMachineImage10));
            _result.setMachine_image_11(_cursor.getString(_cursorIndexOfMachineImage11));
            _result.setMachine_image_description(_cursor.getString(_cursorIndexOfMachineImageDescription));
            final ArrayList<String> _tmpChecklist;
            // The nine list columns are turned back into ArrayList<String> values by
            // Converters.fromString2, the reverse of the fromArrayList2 call used when binding.
            // What a NULL column becomes depends on that converter.
            _tmpChecklist = Converters.fromString2(_cursor.getString(_cursorIndexOfChecklist));
            _result.setChecklist(_tmpChecklist);
            final ArrayList<String> _tmpQuantity;
            _tmpQuantity = Converters.fromString2(_cursor.getString(_cursorIndexOfQuantity));
            _result.setQuantity(_tmpQuantity);
            final ArrayList<String> _tmpObservations;
            _tmpObservations = Converters.fromString2(_cursor.getString(_cursorIndexOfObservations));
            _result.setObservations(_tmpObservations);
            final ArrayList<String> _tmpStatus;
            _tmpStatus = Converters.fromString2(_cursor.getString(_cursorIndexOfStatus));
            _result.setStatus(_tmpStatus);
            final ArrayList<String> _tmpApply;
            _tmpApply = Converters.fromString2(_cursor.getString(_cursorIndexOfApply));
            _result.setApply(_tmpApply);
            final ArrayList<String> _tmpSafety;
            _tmpSafety = Converters.fromString2(_cursor.getString(_cursorIndexOfSafety));
            _result.setSafety(_tmpSafety);
            final ArrayList<String> _tmpSafety_observations;
            _tmpSafety_observations = Converters.fromString2(_cursor.getString(_cursorIndexOfSafetyObservations));
            _result.setSafety_observations(_tmpSafety_observations);
            final ArrayList<String> _tmpSafety_status;
            _tmpSafety_status = Converters.fromString2(_cursor.getString(_cursorIndexOfSafetyStatus));
            _result.setSafety_status(_tmpSafety_status);
            final ArrayList<String> _tmpSafety_apply;
            _tmpSafety_apply = Converters.fromString2(_cursor.getString(_cursorIndexOfSafetyApply));
            _result.setSafety_apply(_tmpSafety_apply);
            _result.setEntity(_cursor.getString(_cursorIndexOfEntity));
            _result.setInsured(_cursor.getString(_cursorIndexOfInsured));
            _result.setContact_insured(_cursor.getString(_cursorIndexOfContactInsured));
            _result.setRegister(_cursor.getString(_cursorIndexOfRegister));
            _result.setCard_id(_cursor.getString(_cursorIndexOfCardId));
            _result.setActivity(_cursor.getString(_cursorIndexOfActivity));
            _result.setStart_date(_cursor.getString(_cursorIndexOfStartDate));
            _result.setGeneral_comments(_cursor.getString(_cursorIndexOfGeneralComments));
            final Double _tmpLati;
            // The coordinates test isNull first, so SQL NULL stays a null Double on the object and
            // is kept apart from a stored 0.0. This avoids depending on what getDouble returns for
            // NULL.
            if (_cursor.isNull(_cursorIndexOfLati)) {
              _tmpLati = null;
            } else {
              _tmpLati = _cursor.getDouble(_cursorIndexOfLati);
            }
            _result.setLati(_tmpLati);
            final Double _tmpLongt;
            if (_cursor.isNull(_cursorIndexOfLongt)) {
              _tmpLongt = null;
            } else {
              _tmpLongt = _cursor.getDouble(_cursorIndexOfLongt);
            }
            _result.setLongt(_tmpLongt);
          } else {
            // With no matching row, the LiveData value becomes null rather than an empty
            // FormToSend, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Closing here frees the cursor's resources on every run. The statement itself stays
          // bound for the next recomputation.
          _cursor.close();
        }
      }

      // Every recomputation reuses _statement, so the pooled query is released only when this
      // object is garbage collected. The live query has no other release path.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Runs the same lookup as findById once, synchronously, and returns the first matching row or
   * null. It blocks the calling thread until the cursor has been read. A later change to the table
   * does not update the returned object.
   */
  @Override
  public FormToSend findByIdNoLive(String id) {
    final String _sql = "SELECT * FROM forminspec where idInspec LIKE  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cursor is read inside try, so the finally block frees both the cursor and the pooled
    // statement whatever happens during mapping.
    final Cursor _cursor = __db.query(_statement);
    try {
      // These are the same name lookups as in the live query. A result missing any of these
      // columns makes the call throw before any row is read, and the finally block still cleans
      // up.
      final int _cursorIndexOfIdInspec = _cursor.getColumnIndexOrThrow("idInspec");
      final int _cursorIndexOfAddressInspection = _cursor.getColumnIndexOrThrow("address_inspection");
      final int _cursorIndexOfFinalConcept = _cursor.getColumnIndexOrThrow("final_concept");
      final int _cursorIndexOfConcretionsObjections = _cursor.getColumnIndexOrThrow("concretions_objections");
      final int _cursorIndexOfCurriculumVitae = _cursor.getColumnIndexOrThrow("curriculum_vitae");
      final int _cursorIndexOfOperators = _cursor.getColumnIndexOrThrow("operators");
      final int _cursorIndexOfSuggestions = _cursor.getColumnIndexOrThrow("suggestions");
      final int _cursorIndexOfAttendsName = _cursor.getColumnIndexOrThrow("attends_name");
      final int _cursorIndexOfAttendsCardId = _cursor.getColumnIndexOrThrow("attends_card_id");
      final int _cursorIndexOfCommercialValue = _cursor.getColumnIndexOrThrow("commercial_value");
      final int _cursorIndexOfTrademark = _cursor.getColumnIndexOrThrow("trademark");
      final int _cursorIndexOfModel = _cursor.getColumnIndexOrThrow("model");
      final int _cursorIndexOfProductionYear = _cursor.getColumnIndexOrThrow("production_year");
      final int _cursorIndexOfSerial = _cursor.getColumnIndexOrThrow("serial");
      final int _cursorIndexOfSerialChassis = _cursor.getColumnIndexOrThrow("serial_chassis");
      final int _cursorIndexOfEngineSerial = _cursor.getColumnIndexOrThrow("engine_serial");
      final int _cursorIndexOfPlates = _cursor.getColumnIndexOrThrow("plates");
      final int _cursorIndexOfColour = _cursor.getColumnIndexOrThrow("colour");
      final int _cursorIndexOfHorometer = _cursor.getColumnIndexOrThrow("horometer");
      final int _cursorIndexOfMileage = _cursor.getColumnIndexOrThrow("mileage");
      final int _cursorIndexOfMaintenancePolicy = _cursor.getColumnIndexOrThrow("maintenance_policy");
      final int _cursorIndexOfOperationsManual = _cursor.getColumnIndexOrThrow("operations_manual");
      final int _cursorIndexOfSafetyManual = _cursor.getColumnIndexOrThrow("safety_manual");
      final int _cursorIndexOfUse = _cursor.getColumnIndexOrThrow("use");
      final int _cursorIndexOfMachineImage0 = _cursor.getColumnIndexOrThrow("machine_image_0");
      final int _cursorIndexOfMachineImage1 = _cursor.getColumnIndexOrThrow("machine_image_1");
      final int _cursorIndexOfMachineImage2 = _cursor.getColumnIndexOrThrow("machine_image_2");
      final int _cursorIndexOfMachineImage3 = _cursor.getColumnIndexOrThrow("machine_image_3");
      final int _cursorIndexOfMachineImage4 = _cursor.getColumnIndexOrThrow("machine_image_4");
      final int _cursorIndexOfMachineImage5 = _cursor.getColumnIndexOrThrow("machine_image_5");
      final int _cursorIndexOfMachineImage6 = _cursor.getColumnIndexOrThrow("machine_image_6");
      final int _cursorIndexOfMachineImage7 = _cursor.getColumnIndexOrThrow("machine_image_7");
      final int _cursorIndexOfMachineImage8 = _cursor.getColumnIndexOrThrow("machine_image_8");
      final int _cursorIndexOfMachineImage9 = _cursor.getColumnIndexOrThrow("machine_image_9");
      final int _cursorIndexOfMachineImage10 = _cursor.getColumnIndexOrThrow("machine_image_10");
      final int _cursorIndexOfMachineImage11 = _cursor.getColumnIndexOrThrow("machine_image_11");
      final int _cursorIndexOfMachineImageDescription = _cursor.getColumnIndexOrThrow("machine_image_description");
      final int _cursorIndexOfChecklist = _cursor.getColumnIndexOrThrow("checklist");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfObservations = _cursor.getColumnIndexOrThrow("observations");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfApply = _cursor.getColumnIndexOrThrow("apply");
      final int _cursorIndexOfSafety = _cursor.getColumnIndexOrThrow("safety");
      final int _cursorIndexOfSafetyObservations = _cursor.getColumnIndexOrThrow("safety_observations");
      final int _cursorIndexOfSafetyStatus = _cursor.getColumnIndexOrThrow("safety_status");
      final int _cursorIndexOfSafetyApply = _cursor.getColumnIndexOrThrow("safety_apply");
      final int _cursorIndexOfEntity = _cursor.getColumnIndexOrThrow("entity");
      final int _cursorIndexOfInsured = _cursor.getColumnIndexOrThrow("insured");
      final int _cursorIndexOfContactInsured = _cursor.getColumnIndexOrThrow("contact_insured");
      final int _cursorIndexOfRegister = _cursor.getColumnIndexOrThrow("register");
      final int _cursorIndexOfCardId = _cursor.getColumnIndexOrThrow("card_id");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start_date");
      final int _cursorIndexOfGeneralComments = _cursor.getColumnIndexOrThrow("general_comments");
      final int _cursorIndexOfLati = _cursor.getColumnIndexOrThrow("lati");
      final int _cursorIndexOfLongt = _cursor.getColumnIndexOrThrow("longt");
      final FormToSend _result;
      // Same mapping as the live query. An empty result, including the one produced by a null id,
      // returns null; otherwise only the first matched row becomes the new FormToSend.
      if(_cursor.moveToFirst()) {
        _result = new FormToSend();
        _result.setIdInspec(_cursor.getInt(_cursorIndexOfIdInspec));
        _result.setAddress_inspection(_cursor.getString(_cursorIndexOfAddressInspection));
        _result.setFinal_concept(_cursor.getString(_cursorIndexOfFinalConcept));
        _result.setConcretions_objections(_cursor.getString(_cursorIndexOfConcretionsObjections));
        _result.setCurriculum_vitae(_cursor.getString(_cursorIndexOfCurriculumVitae));
        _result.setOperators(_cursor.getString(_cursorIndexOfOperators));
        _result.setSuggestions(_cursor.getString(_cursorIndexOfSuggestions));
        _result.setAttends_name(_cursor.getString(_cursorIndexOfAttendsName));
        _result.setAttends_card_id(_cursor.getString(_cursorIndexOfAttendsCardId));
        _result.setCommercial_value(_cursor.getString(_cursorIndexOfCommercialValue));
        _result.setTrademark(_cursor.getString(_cursorIndexOfTrademark));
        _result.setModel(_cursor.getString(_cursorIndexOfModel));
        _result.setProduction_year(_cursor.getString(_cursorIndexOfProductionYear));
        _result.setSerial(_cursor.getString(_cursorIndexOfSerial));
        _result.setSerial_chassis(_cursor.getString(_cursorIndexOfSerialChassis));
        _result.setEngine_serial(_cursor.getString(_cursorIndexOfEngineSerial));
        _result.setPlates(_cursor.getString(_cursorIndexOfPlates));
        _result.setColour(_cursor.getString(_cursorIndexOfColour));
        _result.setHorometer(_cursor.getString(_cursorIndexOfHorometer));
        _result.setMileage(_cursor.getString(_cursorIndexOfMileage));
        _result.setMaintenance_policy(_cursor.getString(_cursorIndexOfMaintenancePolicy));
        _result.setOperations_manual(_cursor.getString(_cursorIndexOfOperationsManual));
        _result.setSafety_manual(_cursor.getString(_cursorIndexOfSafetyManual));
        _result.setUse(_cursor.getString(_cursorIndexOfUse));
        _result.setMachine_image_0(_cursor.getString(_cursorIndexOfMachineImage0));
        _result.setMachine_image_1(_cursor.getString(_cursorIndexOfMachineImage1));
        _result.setMachine_image_2(_cursor.getString(_cursorIndexOfMachineImage2));
        _result.setMachine_image_3(_cursor.getString(_cursorIndexOfMachineImage3));
        _result.setMachine_image_4(_cursor.getString(_cursorIndexOfMachineImage4));
        _result.setMachine_image_5(_cursor.getString(_cursorIndexOfMachineImage5));
        _result.setMachine_image_6(_cursor.getString(_cursorIndexOfMachineImage6));
        _result.setMachine_image_7(_cursor.getString(_cursorIndexOfMachineImage7));
        _result.setMachine_image_8(_cursor.getString(_cursorIndexOfMachineImage8));
        _result.setMachine_image_9(_cursor.getString(_cursorIndexOfMachineImage9));
        _result.setMachine_image_10(_cursor.getString(_cursorIndexOfMachineImage10));
        _result.setMachine_image_11(_cursor.getString(_cursorIndexOfMachineImage11));
        _result.setMachine_image_description(_cursor.getString(_cursorIndexOfMachineImageDescription));
        final ArrayList<String> _tmpChecklist;
        _tmpChecklist = Converters.fromString2(_cursor.getString(_cursorIndexOfChecklist));
        _result.setChecklist(_tmpChecklist);
        final ArrayList<String> _tmpQuantity;
        _tmpQuantity = Converters.fromString2(_cursor.getString(_cursorIndexOfQuantity));
        _result.setQuantity(_tmpQuantity);
        final ArrayList<String> _tmpObservations;
        _tmpObservations = Converters.fromString2(_cursor.getString(_cursorIndexOfObservations));
        _result.setObservations(_tmpObservations);
        final ArrayList<String> _tmpStatus;
        _tmpStatus = Converters.fromString2(_cursor.getString(_cursorIndexOfStatus));
        _result.setStatus(_tmpStatus);
        final ArrayList<String> _tmpApply;
        _tmpApply = Converters.fromString2(_cursor.getString(_cursorIndexOfApply));
        _result.setApply(_tmpApply);
        final ArrayList<String> _tmpSafety;
        _tmpSafety = Converters.fromString2(_cursor.getString(_cursorIndexOfSafety));
        _result.setSafety(_tmpSafety);
        final ArrayList<String> _tmpSafety_observations;
        _tmpSafety_observations = Converters.fromString2(_cursor.getString(_cursorIndexOfSafetyObservations));
        _result.setSafety_observations(_tmpSafety_observations);
        final ArrayList<String> _tmpSafety_status;
        _tmpSafety_status = Converters.fromString2(_cursor.getString(_cursorIndexOfSafetyStatus));
        _result.setSafety_status(_tmpSafety_status);
        final ArrayList<String> _tmpSafety_apply;
        _tmpSafety_apply = Converters.fromString2(_cursor.getString(_cursorIndexOfSafetyApply));
        _result.setSafety_apply(_tmpSafety_apply);
        _result.setEntity(_cursor.getString(_cursorIndexOfEntity));
        _result.setInsured(_cursor.getString(_cursorIndexOfInsured));
        _result.setContact_insured(_cursor.getString(_cursorIndexOfContactInsured));
        _result.setRegister(_cursor.getString(_cursorIndexOfRegister));
        _result.setCard_id(_cursor.getString(_cursorIndexOfCardId));
        _result.setActivity(_cursor.getString(_cursorIndexOfActivity));
        _result.setStart_date(_cursor.getString(_cursorIndexOfStartDate));
        _result.setGeneral_comments(_cursor.getString(_cursorIndexOfGeneralComments));
        final Double _tmpLati;
        if (_cursor.isNull(_cursorIndexOfLati)) {
          _tmpLati = null;
        } else {
          _tmpLati = _cursor.getDouble(_cursorIndexOfLati);
        }
        _result.setLati(_tmpLati);
        final Double _tmpLongt;
        if (_cursor.isNull(_cursorIndexOfLongt)) {
          _tmpLongt = null;
        } else {
          _tmpLongt = _cursor.getDouble(_cursorIndexOfLongt);
        }
        _result.setLongt(_tmpLongt);
      } else {
        // No matching row gives null, not an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the live version, this method never runs the statement again, so it releases it
      // right after use and returns it to Room's shared pool.
      _statement.release();
    }
  }
}
