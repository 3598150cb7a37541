package com.ixvilix.emaq.models;

/**
 * Body of the location post: {"lat": ..., "lng": ...}. Boxed like FormToSend's lati and longt,
 * which are handed to it.
 */
public class LocationLatLon {
    private Double lat, lng;

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}
