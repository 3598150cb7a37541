package com.ixvilix.emaq.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ixvilix.emaq.db.entities.SafetyList;

import java.util.List;

@Dao
public interface SafetyListDAO {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(SafetyList items);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(List<SafetyList> items);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(SafetyList items);

    @Query("DELETE FROM safetylist")
    void deleteAll();

    @Query("DELETE FROM safetylist WHERE patentId LIKE :id")
    void deleteFromId(String id);

  /**
   * The LiveData form queries again when safetylist changes. findByIdNolive reads once on the
   * calling thread. In both, % and _ in id are LIKE wildcards.
   */
  @Query("SELECT * FROM safetylist where patentId LIKE  :id")
  public LiveData<List<SafetyList>> findById(String id);

  @Query("SELECT * FROM safetylist where patentId LIKE  :id")
  public List<SafetyList> findByIdNolive(String id);
}
