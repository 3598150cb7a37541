/*
 * Declares write, delete and lookup operations for Type records; lookups return plain lists.
 */
package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.Type;

import java.util.List;

public interface TypeDAO {

  void insert(Type type);
  void insert(List<Type> type);

  void update(Type type);

  void deleteAll();
  void deleteFromId(String id);

  List<Type> findAll();
  List<Type> findById(String id);
}
