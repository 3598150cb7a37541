package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.Group;

/**
 * Access to Group rows.
 */
public interface GroupDAO {

    void insert(Group group); //insert the object

    void deleteAll(); //delete all objects
}
