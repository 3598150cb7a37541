/*
 * Declares the write, delete and lookup operations for Statuses records; lookups return plain
 * lists synchronously.
 */
package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.Statuses;

import java.util.List;

public interface StatusesDAO {

  void insert(Statuses statuses);
  void insert(List<Statuses> statuses);

  void update(Statuses statuses);

  void deleteAll();
  void deleteFromId(String id);

  List<Statuses> findAll();
  List<Statuses> findById(String id);

}
