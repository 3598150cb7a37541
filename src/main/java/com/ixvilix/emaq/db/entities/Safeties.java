package com.ixvilix.emaq.db.entities;

/**
 * A safety item as the server lists it, kept in the Safeties table. id_ is the local key, id the
 * server's; active is text as the server sends it.
 */
public class Safeties {
    private int id_, id;
    private String name, active;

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

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }
}
