package com.ixvilix.emaq.db.entities;

/**
 * One safety row of an inspection form, kept in the safetylist table. patentId is the
 * inspection it belongs to, id the safety item (1 to 9).
 */
public class SafetyList {
    /**
     * idSafety is the local key; 0 means "not stored yet" and lets SQLite assign one on insert.
     */
    private int idSafety, id, patentId, active, cheked;
    private String name, state, observation;

    public int getIdSafety() {
        return idSafety;
    }

    public void setIdSafety(int idSafety) {
        this.idSafety = idSafety;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPatentId() {
        return patentId;
    }

    public void setPatentId(int patentId) {
        this.patentId = patentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getCheked() {
        return cheked;
    }

    public void setCheked(int cheked) {
        this.cheked = cheked;
    }
}
