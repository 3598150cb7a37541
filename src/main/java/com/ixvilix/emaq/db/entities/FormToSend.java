/*
 * Holds every value gathered for one inspection form as flat private fields, each read and written
 * only through its own getter and setter pair. No method checks, converts or links values. A
 * getter returns exactly what the last matching setter stored. If no setter was called, it returns
 * the field's default: null for every String, list and Double, and 0 for idInspec. Lists are kept
 * by reference in both directions, so changing a list after setting it or after getting it changes
 * the list this object holds. Serializable works here because String, ArrayList, Double and int
 * are all serializable.
 */
package com.ixvilix.emaq.db.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so default Java serialization derives one from the class
 * structure. Adding, removing or renaming a field changes that value, and an instance written
 * before such a change is rejected with InvalidClassException when read back.
 */
public class FormToSend implements Serializable {
    /**
     * Nine lists in two groups: checklist, quantity, observations, status and apply, then the
     * safety lists. Nothing here requires equal lengths or ties index i of one list to index i of
     * another, so any such alignment must be kept by the code that fills them. Each list starts
     * null, not empty, so a reader must check for null before calling size() or iterating.
     */
    private ArrayList<String> checklist, quantity, observations, status, apply, safety, safety_observations,
            safety_status, safety_apply;
    /**
     * start_date is a String, so no date format or validation happens here, and whatever text is
     * set is returned unchanged.
     */
    private String entity, insured, contact_insured, register, card_id, activity, start_date, general_comments,
        operators, suggestions;
    /**
     * horometer, mileage and production_year are Strings rather than numbers, so non-numeric text
     * is accepted and any arithmetic needs parsing by the caller.
     */
    private String trademark, model, production_year, serial, serial_chassis,
        colour, horometer, mileage, plates, engine_serial;// machine information
    private String maintenance_policy, operations_manual, safety_manual; //machine policies
    private String use, final_concept, concretions_objections, commercial_value, curriculum_vitae;
    /**
     * The twelve image slots, numbered 0 to 11, are separate fields with their own accessor pairs
     * rather than a list, so the class fixes the count. A thirteenth image needs a new field,
     * getter and setter, and code that walks the images must name each slot.
     * machine_image_description is one field, not one per slot.
     */
    private String machine_image_0, machine_image_1, machine_image_2, machine_image_3, machine_image_4, machine_image_5,
            machine_image_6, machine_image_7, machine_image_8, machine_image_9, machine_image_10, machine_image_11,
            machine_image_description; //machine images
    /**
     * address_inspection is free text, and nothing here derives it from lati and longt or checks
     * the two against each other.
     */
    private String attends_name, attends_card_id, address_inspection;
    /**
     * lati and longt are boxed Double, so unlike idInspec they stay null when no position was set.
     * Unboxing either into a double without a null check throws NullPointerException.
     */
    private Double lati, longt;
    /**
     * idInspec is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int idInspec;

    public String getAddress_inspection() {
        return address_inspection;
    }

    public void setAddress_inspection(String address_inspection) {
        this.address_inspection = address_inspection;
    }

    public String getAttends_name() {
        return attends_name;
    }

    public void setAttends_name(String attends_name) {
        this.attends_name = attends_name;
    }

    public String getAttends_card_id() {
        return attends_card_id;
    }

    public void setAttends_card_id(String attends_card_id) {
        this.attends_card_id = attends_card_id;
    }

    public int getIdInspec() {
        return idInspec;
    }

    public void setIdInspec(int idInspec) {
        this.idInspec = idInspec;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }

    public String getOperators() {
        return operators;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public String getCurriculum_vitae() {
        return curriculum_vitae;
    }

    public void setCurriculum_vitae(String curriculum_vitae) {
        this.curriculum_vitae = curriculum_vitae;
    }

    public Double getLati() {
        return lati;
    }

    public void setLati(Double lati) {
        this.lati = lati;
    }

    public Double getLongt() {
        return longt;
    }

    public void setLongt(Double longt) {
        this.longt = longt;
    }

    public String getFinal_concept() {
        return final_concept;
    }

    public void setFinal_concept(String final_concept) {
        this.final_concept = final_concept;
    }

    public String getConcretions_objections() {
        return concretions_objections;
    }

    public void setConcretions_objections(String concretions_objections) {
        this.concretions_objections = concretions_objections;
    }

    public String getCommercial_value() {
        return commercial_value;
    }

    public void setCommercial_value(String commercial_value) {
        this.commercial_value = commercial_value;
    }

    public String getTrademark() {
        return trademark;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getProduction_year() {
        return production_year;
    }

    public void setProduction_year(String production_year) {
        this.production_year = production_year;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getSerial_chassis() {
        return serial_chassis;
    }

    public void setSerial_chassis(String serial_chassis) {
        this.serial_chassis = serial_chassis;
    }

    public String getEngine_serial() {
        return engine_serial;
    }

    public void setEngine_serial(String engine_serial) {
        this.engine_serial = engine_serial;
    }

    public String getPlates() {
        return plates;
    }

    public void setPlates(String plates) {
        this.plates = plates;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getHorometer() {
        return horometer;
    }

    public void setHorometer(String horometer) {
        this.horometer = horometer;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMaintenance_policy() {
        return maintenance_policy;
    }

    public void setMaintenance_policy(String maintenance_policy) {
        this.maintenance_policy = maintenance_policy;
    }

    public String getOperations_manual() {
        return operations_manual;
    }

    public void setOperations_manual(String operations_manual) {
        this.operations_manual = operations_manual;
    }

    public String getSafety_manual() {
        return safety_manual;
    }

    public void setSafety_manual(String safety_manual) {
        this.safety_manual = safety_manual;
    }

    public String getUse() {
        return use;
    }

    public void setUse(String use) {
        this.use = use;
    }

    /**
     * Each slot getter returns only what its own setter stored, and nothing requires slots to be
     * filled in order, so null slots can sit between filled ones.
     */
    public String getMachine_image_0() {
        return machine_image_0;
    }

    public void setMachine_image_0(String machine_image_0) {
        this.machine_image_0 = machine_image_0;
    }

    public String getMachine_image_1() {
        return machine_image_1;
    }

    public void setMachine_image_1(String machine_image_1) {
        this.machine_image_1 = machine_image_1;
    }

    public String getMachine_image_2() {
        return machine_image_2;
    }

    public void setMachine_image_2(String machine_image_2) {
        this.machine_image_2 = machine_image_2;
    }

    public String getMachine_image_3() {
        return machine_image_3;
    }

    public void setMachine_image_3(String machine_image_3) {
        this.machine_image_3 = machine_image_3;
    }

    public String getMachine_image_4() {
        return machine_image_4;
    }

    public void setMachine_image_4(String machine_image_4) {
        this.machine_image_4 = machine_image_4;
    }

    public String getMachine_image_5() {
        return machine_image_5;
    }

    public void setMachine_image_5(String machine_image_5) {
        this.machine_image_5 = machine_image_5;
    }

    public String getMachine_image_6() {
        return machine_image_6;
    }

    public void setMachine_image_6(String machine_image_6) {
        this.machine_image_6 = machine_image_6;
    }

    public String getMachine_image_7() {
        return machine_image_7;
    }

    public void setMachine_image_7(String machine_image_7) {
        this.machine_image_7 = machine_image_7;
    }

    public String getMachine_image_8() {
        return machine_image_8;
    }

    public void setMachine_image_8(String machine_image_8) {
        this.machine_image_8 = machine_image_8;
    }

    public String getMachine_image_9() {
        return machine_image_9;
    }

    public void setMachine_image_9(String machine_image_9) {
        this.machine_image_9 = machine_image_9;
    }

    public String getMachine_image_10() {
        return machine_image_10;
    }

    public void setMachine_image_10(String machine_image_10) {
        this.machine_image_10 = machine_image_10;
    }

    public String getMachine_image_11() {
        return machine_image_11;
    }

    public void setMachine_image_11(String machine_image_11) {
        this.machine_image_11 = machine_image_11;
    }

    public String getMachine_image_description() {
        return machine_image_description;
    }

    public void setMachine_image_description(String machine_image_description) {
        this.machine_image_description = machine_image_description;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this form's data.
     */
    public ArrayList<String> getChecklist() {
        return checklist;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show through
     * getChecklist. Passing null puts the field back in its unset state.
     */
    public void setChecklist(ArrayList<String> checklist) {
        this.checklist = checklist;
    }

    public ArrayList<String> getQuantity() {
        return quantity;
    }

    public void setQuantity(ArrayList<String> quantity) {
        this.quantity = quantity;
    }

    public ArrayList<String> getObservations() {
        return observations;
    }

    public void setObservations(ArrayList<String> observations) {
        this.observations = observations;
    }

    public ArrayList<String> getStatus() {
        return status;
    }

    public void setStatus(ArrayList<String> status) {
        this.status = status;
    }

    public ArrayList<String> getApply() {
        return apply;
    }

    public void setApply(ArrayList<String> apply) {
        this.apply = apply;
    }

    public ArrayList<String> getSafety() {
        return safety;
    }

    public void setSafety(ArrayList<String> safety) {
        this.safety = safety;
    }

    public ArrayList<String> getSafety_observations() {
        return safety_observations;
    }

    public void setSafety_observations(ArrayList<String> safety_observations) {
        this.safety_observations = safety_observations;
    }

    public ArrayList<String> getSafety_status() {
        return safety_status;
    }

    public void setSafety_status(ArrayList<String> safety_status) {
        this.safety_status = safety_status;
    }

    public ArrayList<String> getSafety_apply() {
        return safety_apply;
    }

    public void setSafety_apply(ArrayList<String> safety_apply) {
        this.safety_apply = safety_apply;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public String getInsured() {
        return insured;
    }

    public void setInsured(String insured) {
        this.insured = insured;
    }

    public String getContact_insured() {
        return contact_insured;
    }

    public void setContact_insured(String contact_insured) {
        this.contact_insured = contact_insured;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getGeneral_comments() {
        return general_comments;
    }

    public void setGeneral_comments(String general_comments) {
        this.general_comments = general_comments;
    }
}
