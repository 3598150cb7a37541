/*
 * Groups a list of PendingInspection objects with top-level safeties, records and machine_images
 * lists of the same element types that each PendingInspection also holds. Nothing here links the
 * top-level lists to any single inspection or to the inspections list. Each list is stored and
 * returned by reference and is null until set.
 */
package com.ixvilix.emaq.models;

import com.ixvilix.emaq.db.entities.Safeties;

import java.util.ArrayList;

public class ResponseAceptedInspections {

    private ArrayList<PendingInspection> inspections;
    private ArrayList<Safeties>  safeties;
    private ArrayList<String> records, machine_images;

    public ArrayList<PendingInspection> getInspections() {
        return inspections;
    }

    public void setInspections(ArrayList<PendingInspection> inspections) {
        this.inspections = inspections;
    }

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
}
