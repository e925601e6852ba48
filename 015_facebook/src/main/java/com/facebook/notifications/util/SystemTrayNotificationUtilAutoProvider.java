/*
 * Supplies SystemTrayNotificationUtil for dependency injection, creating a new one on each get()
 * or create() call with the injected Jackson ObjectMapper.
 */
package com.facebook.notifications.util;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class SystemTrayNotificationUtilAutoProvider extends AbstractProvider<SystemTrayNotificationUtil> {
    @Override
    public SystemTrayNotificationUtil get() {
        return create();
    }

    public SystemTrayNotificationUtil create() {
        return new SystemTrayNotificationUtil(getInstance(ObjectMapper.class));
    }
}
