package com.ixvilix.emaq.db.entities;

/**
 * Marks an inspection (idParent, its user case id) whose send failed: sync 1 means it waits to be
 * synced from the accepted list.
 */
public class SyncObject {
    private int idParent, sync;

    public int getIdParent() {
        return idParent;
    }

    public void setIdParent(int idParent) {
        this.idParent = idParent;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }
}
