package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.Checklist;

import java.util.List;

/**
 * Same operations as CasesDAO, for Checklist rows. Ids are passed as String, not as a number.
 */
public interface CheckListDAO {

    void insert(Checklist item); //insert the object

    void insert(List<Checklist> list); //insert the object list in database

    void update(Checklist checklist); //update the object passed as argument

    void deleteAll(); //delete all objects

    void deleteFromId(String id); //delete the registry with the id property in the database

    List<Checklist> findAll(); // return all registries on database

    List<Checklist> findById(String id); // return the registries whose id matches
}
