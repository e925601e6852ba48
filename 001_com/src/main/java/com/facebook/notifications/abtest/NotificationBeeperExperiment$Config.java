/*
 * Holds the beeper notification type and the tab type from one experiment; each check matches one
 * exact string, so a null or unknown value yields false.
 */
package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NotificationBeeperExperiment$Config {
    public final String notificationType;
    public final String intentTabType;

    public NotificationBeeperExperiment$Config(String notificationType, String intentTabType) {
        this.notificationType = notificationType;
        this.intentTabType = intentTabType;
    }

    public boolean isNotificationIntentTab() {
        return "notification".equals(this.intentTabType);
    }

    public boolean isPushType() {
        return "push".equals(this.notificationType);
    }
}
