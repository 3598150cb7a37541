package com.ixvilix.emaq.Objects;

import com.ixvilix.emaq.models.Message;

/**
 * The server's answer to the form and image posts: {"message": {"type": ..., "text": ...}}.
 * Callers only check that a body arrived.
 */
public class FormSedResponse {
    private Message message;
}
