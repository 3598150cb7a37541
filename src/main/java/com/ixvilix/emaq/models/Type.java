package com.ixvilix.emaq.models;

/**
 * The machine type. group comes nested in the server's JSON and is not stored in the Type table;
 * id_fk_type (column fk_machine_type) ties a stored row to its Machine.
 */
public class Type {
    private int id, active, machine_group_id, id_fk_type;
    private String name;
    private Group group;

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

    public int getMachine_group_id() {
        return machine_group_id;
    }

    public void setMachine_group_id(int machine_group_id) {
        this.machine_group_id = machine_group_id;
    }

    public int getId_fk_type() {
        return id_fk_type;
    }

    public void setId_fk_type(int id_fk_type) {
        this.id_fk_type = id_fk_type;
    }

    public Group getGroup() {
        return group;
    }
}
