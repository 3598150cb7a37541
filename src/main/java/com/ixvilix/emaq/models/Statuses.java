package com.ixvilix.emaq.models;

/**
 * The state of an inspection. id_ is the local key; id_fk_statuses (column fk_statuses) ties a
 * stored row to its PendingInspection. order is text, as the Statuses table keeps it.
 */
public class Statuses {
    private int id_, id, id_fk_statuses;
    private String name, order;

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

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getId_fk_statuses() {
        return id_fk_statuses;
    }

    public void setId_fk_statuses(int id_fk_statuses) {
        this.id_fk_statuses = id_fk_statuses;
    }
}
