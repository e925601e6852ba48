package com.facebook.notifications.util;

import com.facebook.notifications.model.SystemTrayNotification;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SystemTrayNotificationUtil {
    private final ObjectMapper objectMapper;

    @Inject
    public SystemTrayNotificationUtil(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Reads the JSON tree back through a token parser from the shared mapper and binds it as a
     * SystemTrayNotification. jp.nextToken() runs only when jp.hasCurrentToken() is false.
     */
    public SystemTrayNotification deserializeNotification(JsonNode jsonNotification)
        throws IOException {
        JsonParser jp = this.objectMapper.treeAsTokens(jsonNotification);
        if (!jp.hasCurrentToken()) {
            jp.nextToken();
        }
        return jp.readValueAs(SystemTrayNotification.class);
    }
}
