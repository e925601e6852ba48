/*
 * Holds the efficiency experiment's switch, polling type and polling interval.
 */
package com.facebook.notifications.abtest;

public class NotificationsEfficiencyExperiment$Config {
    public final boolean enabled;
    public final int pollingType;
    public final long pollingIntervalMillis;

    public NotificationsEfficiencyExperiment$Config(boolean enabled, int pollingType, long pollingIntervalMinutes) {
        this.enabled = enabled;
        this.pollingType = pollingType;
        // Minutes become milliseconds here, so a value of 2 gives 120000.
        this.pollingIntervalMillis = 60000L * pollingIntervalMinutes;
    }
}
