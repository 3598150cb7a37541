package com.ixvilix.emaq.models;

import java.util.ArrayList;

/**
 * The machine group, which holds the checklist of the inspection form. checklists come nested in
 * the server's JSON and are not stored in the Group table; id_fk_group (column fk_machine_group)
 * ties a stored row to its Type.
 */
public class Group {
    private int id, active, id_fk_group;
    private String name;
    private ArrayList<Checklist> checklists;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getId_fk_group() {
        return id_fk_group;
    }

    public void setId_fk_group(int id_fk_group) {
        this.id_fk_group = id_fk_group;
    }

    public ArrayList<Checklist> getChecklists() {
        return checklists;
    }
}
