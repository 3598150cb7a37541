package com.ixvilix.emaq.models;

/**
 * The server's answer to a sign-in: the token for later calls and the user's name.
 */
public class LoginResponse {
    private String token, name;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
