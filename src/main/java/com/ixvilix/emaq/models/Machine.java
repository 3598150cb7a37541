/*
 * Holds one inspected machine as the server sends it and as the Machine table stores it. The plain
 * fields are read and written through getters and setters. type and city have getters only, so
 * only deserializing the server's JSON can fill them, and they stay null on a Machine built in
 * code. Through type and then its group, a machine leads to the checklist of its inspection form.
 */
package com.ixvilix.emaq.models;

/**
 * The inspected machine. type and city come nested in the server's JSON and are not stored in the
 * Machine table; id_fk_machine (column fk_machine) ties a stored row to its PendingInspection.
 */
public class Machine {
    /**
     * id is the server's machine id; id_fk_machine is local only and stays 0 until a caller sets
     * it to link the row to its inspection.
     */
    private int id, id_fk_machine;
    /**
     * Every one of these is kept as text, as the server sends it, so a year or an insured value is
     * neither parsed nor checked here.
     */
    private String trademark, model, production_year, serial_chassis, engine_serial, serial, insured_value,
        address, observation, code;
    /**
     * Boxed so that an absent type, city or user stays null.
     */
    private Integer machine_type_id, city_id, user_id;
    /**
     * No setter: it is null unless deserialization filled it, so a caller must check it before
     * reading its group.
     */
    private Type type;
    /**
     * Same rule as type: null on any Machine built in code.
     */
    private City city;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId_fk_machine() {
        return id_fk_machine;
    }

    public void setId_fk_machine(int id_fk_machine) {
        this.id_fk_machine = id_fk_machine;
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

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getInsured_value() {
        return insured_value;
    }

    public void setInsured_value(String insured_value) {
        this.insured_value = insured_value;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getMachine_type_id() {
        return machine_type_id;
    }

    public void setMachine_type_id(Integer machine_type_id) {
        this.machine_type_id = machine_type_id;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Type getType() {
        return type;
    }

    public City getCity() {
        return city;
    }
}
