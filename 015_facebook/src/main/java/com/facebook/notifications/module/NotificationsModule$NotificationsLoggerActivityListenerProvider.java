/*
 * Supplies the notifications activity listener by asking the injector for a NotificationsLogger
 * and returning that logger's listener.
 */
package com.facebook.notifications.module;

import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.logging.NotificationsLogger;
import com.facebook.notifications.logging.NotificationsLogger$NotificationsActivityListener;

class NotificationsModule$NotificationsLoggerActivityListenerProvider extends AbstractProvider<NotificationsLogger$NotificationsActivityListener> {
    final NotificationsModule module;

    NotificationsModule$NotificationsLoggerActivityListenerProvider(NotificationsModule notificationsModule) {
        this.module = notificationsModule;
    }

    @Override
    public Object provide() {
        return getActivityListener();
    }

    public NotificationsLogger$NotificationsActivityListener getActivityListener() {
        // The listener comes from the injected logger. NotificationsModule binds this provider as
        // a singleton, so the listener is fetched once and then reused.
        return getInstance(NotificationsLogger.class).getActivityListener();
    }
}
