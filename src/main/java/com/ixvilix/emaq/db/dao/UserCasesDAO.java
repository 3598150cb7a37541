package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.UserCase;

/**
 * Access to UserCase rows.
 */
public interface UserCasesDAO {

    void insert(UserCase userCase); //insert the object

    void deleteAll(); //delete all objects
}
