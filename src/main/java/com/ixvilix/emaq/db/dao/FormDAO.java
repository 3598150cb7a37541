package com.ixvilix.emaq.db.dao;

import androidx.lifecycle.LiveData;

import com.ixvilix.emaq.db.entities.FormToSend;

import java.util.List;

/**
 * Access to the stored inspection forms (forminspec), one row per idInspec. The id arguments are
 * text matched with LIKE.
 */
public interface FormDAO {

    void insert(FormToSend formSend); //insert the object

    void insert(List<FormToSend> formSends); //insert the object list in database

    void update(FormToSend formSend); //update the object passed as argument

    void deleteAll(); //delete all objects

    LiveData<FormToSend> findById(String id); // the form, read again when forminspec changes

    FormToSend findByIdNoLive(String id); // the form, read once on the calling thread
}
