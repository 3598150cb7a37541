/*
 * Declares reads and writes on the checklist table; deletes and lookups pick rows by parentId
 * through LIKE, so each call acts on every child row of one parent.
 */
package com.ixvilix.emaq.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvilix.emaq.db.entities.ObjCheckList;

import java.util.List;

@Dao
public interface ObjListDAO {
    @Insert
    void insert(ObjCheckList model);
    @Insert
    void insert(List<ObjCheckList> modelslist);
    @Update
    void update(ObjCheckList model);
    @Query("DELETE FROM checklist")
    void deleteAll();
    /**
     * Removes every child row of one parent in a single call.
     */
    @Query("DELETE FROM checklist WHERE parentId LIKE :ID")
    void deleteFromId(String ID);
    /**
     * This form re-runs when checklist changes. findByIdNoLive reads once on the calling
     * thread.
     */
    @Query("SELECT * FROM checklist where parentId LIKE  :ID")
    LiveData<List<ObjCheckList>> findById(String ID);
    @Query("SELECT * FROM checklist where parentId LIKE  :ID")
    List<ObjCheckList> findByIdNoLive(String ID);
}
