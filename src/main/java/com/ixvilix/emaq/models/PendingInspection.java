/*
 * Bundles one inspection with the objects it refers to: Machine, Cases, UserCase, Statuses, a list
 * of Safeties, and string lists of machine images and records. The getter and setter pairs only
 * store and return references. machine_id and case_id are Strings while Cases keeps its id as an
 * int, so matching them needs a conversion by the caller. Every reference field starts null, and
 * id and sync start at 0.
 */
package com.ixvilix.emaq.models;

import com.ixvilix.emaq.db.entities.Safeties;

import java.util.ArrayList;

public class PendingInspection {
    private int id;
    private String machine_id, case_id;
    private Machine machine;
    private Cases cases;
    private UserCase user_case;
    private Statuses statuses;
    /**
     * These lists are stored and returned without copying, so changes made through a getter's
     * result alter the lists this object holds.
     */
    private ArrayList<String> machine_images, records;
    private ArrayList<Safeties> safeties;
    private int sync;

    public ArrayList<Safeties> getSafeties() {
        return safeties;
    }

    public void setSafeties(ArrayList<Safeties> safeties) {
        this.safeties = safeties;
    }

    public ArrayList<String> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<String> records) {
        this.records = records;
    }

    public ArrayList<String> getMachine_images() {
        return machine_images;
    }

    public void setMachine_images(ArrayList<String> machine_images) {
        this.machine_images = machine_images;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMachine_id() {
        return machine_id;
    }

    public void setMachine_id(String machine_id) {
        this.machine_id = machine_id;
    }

    public String getCase_id() {
        return case_id;
    }

    public void setCase_id(String case_id) {
        this.case_id = case_id;
    }

    public Machine getMachine() {
        return machine;
    }

    public void setMachine(Machine machine) {
        this.machine = machine;
    }

    public Cases getCases() {
        return cases;
    }

    public void setCases(Cases cases) {
        this.cases = cases;
    }

    public UserCase getUser_case() {
        return user_case;
    }

    public void setUser_case(UserCase user_case) {
        this.user_case = user_case;
    }

    public Statuses getStatuses() {
        return statuses;
    }

    public void setStatuses(Statuses statuses) {
        this.statuses = statuses;
    }
}
