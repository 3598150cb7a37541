package com.ixvilix.emaq.models;

/**
 * The server's message in its answers: {"type": "success", "text": "..."}.
 */
public class Message {
    private String type, text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
