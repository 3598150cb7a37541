package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.Cases;

import java.util.List;

/**
 * Ids are passed as String. CasesDAO_Impl matches them with LIKE, so wildcard characters in an id
 * widen the match.
 */
public interface CasesDAO {
    void insert(Cases item); //insert the object

    void insert(List<Cases> list); //insert the object list in database

    void update(Cases cases); //update the object passed as argument

    void deleteAll(); //delete all objects

    void deleteFromId(String id); //delete the registry with the id property in the database

    List<Cases> findAll(); // return all registries on database

    List<Cases> findById(String id); // return the registries whose id matches
}
