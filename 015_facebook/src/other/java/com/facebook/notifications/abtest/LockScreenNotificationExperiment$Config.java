/*
 * Immutable holder for the lock-screen experiment's three settings, built by
 * LockScreenNotificationExperiment.parseConfig. The boolean helpers read the two string settings:
 * the value "none" turns a feature off, and isHipri checks for the value "hipri".
 */
package com.facebook.notifications.abtest;

import javax.annotation.concurrent.Immutable;

@Immutable
public class LockScreenNotificationExperiment$Config {
    public final String lockScreenSetting;
    public final String optInNuxSetting;
    public final boolean shouldTurnOnScreen;

    public LockScreenNotificationExperiment$Config(String lockScreenSetting, String optInNuxSetting, boolean shouldTurnOnScreen) {
        this.lockScreenSetting = lockScreenSetting;
        this.optInNuxSetting = optInNuxSetting;
        this.shouldTurnOnScreen = shouldTurnOnScreen;
    }

    public boolean showsLockScreenNotification() {
        // Any value other than "none", including null, counts as showing; e.g. "hipri" returns
        // true.
        return !"none".equals(this.lockScreenSetting);
    }

    public boolean isHipri() {
        return "hipri".equals(this.lockScreenSetting);
    }

    /**
     * Same rule as showsLockScreenNotification, applied to the opt-in setting.
     */
    public boolean showsOptInNux() {
        return !"none".equals(this.optInNuxSetting);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LockScreenNotificationExperiment.Config: ");
        sb.append("showLockScreenNotification=").append(this.lockScreenSetting);
        sb.append(", showOptInNuxNotification=").append(this.optInNuxSetting);
        sb.append(", shouldTurnOnScreen=").append(this.shouldTurnOnScreen);
        return sb.toString();
    }
}
