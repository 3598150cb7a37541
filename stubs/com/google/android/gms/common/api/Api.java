/*
 * Stand-in for Google Play services' Api, which can't be had here (Play services is absent under
 * Robolectric). It only names an API handed to GoogleApiClient.Builder.addApi.
 */
package com.google.android.gms.common.api;

public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
