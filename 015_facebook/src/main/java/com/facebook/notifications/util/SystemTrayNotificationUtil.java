package com.facebook.notifications.util;

import com.facebook.notifications.model.SystemTrayNotification;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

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
     * SystemTrayNotification. jp.c() runs only when jp.hasCurrentToken() is false.
     */
    public SystemTrayNotification deserializeNotification(JsonNode jsonNotification) {
        JsonParser jp = this.objectMapper.treeAsTokens(jsonNotification);
        if (!jp.hasCurrentToken()) {
            jp.nextToken();
        }
        return (SystemTrayNotification) jp.a(SystemTrayNotification.class);
    }
}
