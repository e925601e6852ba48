/*
 * Parses the single-message experiment value into two flags. "always" turns single messages on
 * everywhere, "wear_only" turns them on for wear only, and any other value, including the empty
 * default, turns them off.
 */
package com.facebook.orca.notify;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NotificationSingleMessageExperiment$Config {
    private final boolean isAlways;
    private final boolean isWearEnabled;

    public static NotificationSingleMessageExperiment$Config getDefault() {
        return new NotificationSingleMessageExperiment$Config("");
    }

    public NotificationSingleMessageExperiment$Config(String value) {
        this.isAlways = "always".equals(value);
        this.isWearEnabled = this.isAlways || "wear_only".equals(value);
    }

    public boolean shouldShowSingleMessage(boolean isForWear) {
        return this.isAlways || (isForWear && this.isWearEnabled);
    }
}
