package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.PendingInspection;

import java.util.List;

/**
 * Access to PendingInspection rows. Only the inspection's own columns are stored; its nested
 * objects go to their own tables.
 */
public interface InspeccionDAO {

    void insert(List<PendingInspection> list); //insert the object list in database

    void deleteAll(); //delete all objects
}
