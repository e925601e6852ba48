/*
 * Wraps the auto-update mode string from one experiment and answers the three mode checks.
 */
package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NotificationAutoUpdateExperiment$Config {
    public final String updateType;

    public NotificationAutoUpdateExperiment$Config(String updateType) {
        this.updateType = updateType;
    }

    /**
     * Any mode but "off" counts, so both "jewel" modes and a null mode are enabled.
     */
    public boolean isAutoUpdateEnabled() {
        return !"off".equals(this.updateType);
    }

    public boolean isJewel() {
        return "jewel".equals(this.updateType);
    }

    public boolean isJewelAndBluePill() {
        return "jewel_and_blue_pill".equals(this.updateType);
    }
}
