package com.ixvilix.emaq.db.dao;

import com.ixvilix.emaq.models.Machine;

import java.util.List;

/**
 * Access to Machine rows. The id arguments are text matched with LIKE.
 */
public interface MachineDAO {

    void insert(Machine model); //insert the object

    void insert(List<Machine> modelslist); //insert the object list in database

    void update(Machine model); //update the object passed as argument

    void deleteAll(); //delete all objects

    void deleteFromId(String id); //delete the registry with the id property in the database

    List<Machine> findAll(); // return all registries on database

    List<Machine> findById(String ID); // return the registries whose id matches
}
