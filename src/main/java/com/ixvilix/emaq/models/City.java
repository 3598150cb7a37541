package com.ixvilix.emaq.models;

/**
 * The machine's city as the server nests it in Machine; not stored locally.
 */
public class City {
    private String city_name, state_name;

    public String getCity_name() {
        return city_name;
    }

    public String getState_name() {
        return state_name;
    }
}
