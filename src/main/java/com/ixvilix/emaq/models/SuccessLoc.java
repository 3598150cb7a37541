package com.ixvilix.emaq.models;

/**
 * The server's answer to the location and close posts: {"message": {"type": ..., "text": ...}}.
 */
public class SuccessLoc {
    private Message message;

    public Message getMessage() {
        return message;
    }
}
