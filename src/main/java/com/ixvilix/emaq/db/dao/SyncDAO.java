/*
 * Declares write, delete and lookup operations for SyncObject records; each lookup returns a plain
 * list synchronously.
 */
package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.db.entities.SyncObject;

import java.util.List;

public interface SyncDAO {

  void insert(SyncObject syncObject);
  void insert(List<SyncObject> syncObjects);

  void update(SyncObject syncObject);

  void deleteAll();
  void deleteFromId(String idSync);

  List<SyncObject> findAll();
  List<SyncObject> findById(String idSync);

}
