package com.ixvilix.emaq.models;

/**
 * The inspector's assignment to a case. Its id is the one the server's inspection calls use.
 * id_ is the local key; id_fk_usercase (column fk_usercase) ties a stored row to its
 * PendingInspection.
 */
public class UserCase {
    private int id_, id, id_fk_usercase;
    private String status, description, user_id, case_machine_id;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCase_machine_id() {
        return case_machine_id;
    }

    public void setCase_machine_id(String case_machine_id) {
        this.case_machine_id = case_machine_id;
    }

    public int getId_fk_usercase() {
        return id_fk_usercase;
    }

    public void setId_fk_usercase(int id_fk_usercase) {
        this.id_fk_usercase = id_fk_usercase;
    }
}
