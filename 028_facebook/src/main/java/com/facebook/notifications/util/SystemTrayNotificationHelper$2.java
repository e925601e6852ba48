/*
 * Final display step for a story-backed notification, run once the image fetch settles, or at once
 * when no image was requested. It repeats the tail of showNotification: an eligible notification
 * is recorded for the lock screen and its builder marked, then builder, intent and resource id go
 * to the display manager under the ACTIVITY component.
 */
package com.facebook.notifications.util;

import android.content.Intent;

import com.facebook.notifications.logging.NotificationsLogger$Component;
import com.facebook.notifications.logging.NotificationsLogger$NotificationLogObject;
import com.facebook.notifications.model.SystemTrayNotification;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;

class SystemTrayNotificationHelper$2 implements Runnable {
    final SystemTrayNotification notification;
    final int resId;
    final NotificationsLogger$NotificationLogObject logObject;
    final SystemTrayNotificationBuilder builder;
    final Intent intent;
    final SystemTrayNotificationHelper helper;

    SystemTrayNotificationHelper$2(SystemTrayNotificationHelper systemTrayNotificationHelper, SystemTrayNotification systemTrayNotification, int i, NotificationsLogger$NotificationLogObject notificationLogObject, SystemTrayNotificationBuilder systemTrayNotificationBuilder, Intent intent) {
        this.helper = systemTrayNotificationHelper;
        this.notification = systemTrayNotification;
        this.resId = i;
        this.logObject = notificationLogObject;
        this.builder = systemTrayNotificationBuilder;
        this.intent = intent;
    }

    @Override
    public void run() {
        // The record is written and the builder marked before display, so the shown notification
        // carries the mark; ineligible notifications skip both but are still displayed.
        if (this.helper.lockScreenUtil.shouldShowOnLockScreen(this.notification)) {
            this.helper.saveNotificationRecord(this.resId, this.logObject, this.notification);
            this.builder.mark();
        }
        this.helper.displayManager.displayNotification(this.resId, this.builder, this.intent, NotificationsLogger$Component.ACTIVITY, this.logObject);
    }
}
