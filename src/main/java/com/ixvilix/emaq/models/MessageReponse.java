package com.ixvilix.emaq.models;

/**
 * The server's answer to a status change: {"message": {"type": ..., "text": ...}}.
 */
public class MessageReponse {
    private Message message;

    public Message getMessage() {
        return message;
    }
}
