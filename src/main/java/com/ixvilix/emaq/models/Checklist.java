package com.ixvilix.emaq.models;

/**
 * One checklist item of a Group, kept in the checklistpr table. id_ is the local key, id the
 * server's; id_fk_checklist (column fk_machine_checklist) ties a stored row to its Group.
 */
public class Checklist {
    private int id_, id, active, id_fk_checklist;
    private String name;

    public int getId_() {
        return id_;
    }

    public void setId_(int id_) {
        this.id_ = id_;
    }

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

    public int getId_fk_checklist() {
        return id_fk_checklist;
    }

    public void setId_fk_checklist(int id_fk_checklist) {
        this.id_fk_checklist = id_fk_checklist;
    }
}
