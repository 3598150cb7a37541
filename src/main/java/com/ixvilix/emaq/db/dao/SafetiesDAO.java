/*
 * Declares the Safeties table operations: abort-on-conflict inserts of one object or a list,
 * update, delete-all, and delete and lookup by id using SQL LIKE. findAll and findById return
 * plain lists read on the calling thread.
 */
package com.ixvilix.emaq.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvilix.emaq.db.entities.Safeties;

import java.util.List;

@Dao
public interface SafetiesDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Safeties items);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(List<Safeties> items);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(Safeties items);

    @Query("DELETE FROM Safeties")
    void deleteAll();

    @Query("DELETE FROM Safeties WHERE id LIKE :id")
    void deleteFromId(String id);

    @Query("SELECT * FROM Safeties")
    public List<Safeties> findAll();

    @Query("SELECT * FROM Safeties where id LIKE  :id")
    public List<Safeties> findById(String id);
}
