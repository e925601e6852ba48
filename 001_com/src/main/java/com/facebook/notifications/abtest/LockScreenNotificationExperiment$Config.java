/*
 * Holds the lock-screen notification settings read from one experiment, and turns the string mode
 * into the two checks callers use. All fields are final and set once in the constructor.
 */
package com.facebook.notifications.abtest;

import java.util.Locale;

import javax.annotation.concurrent.Immutable;

@Immutable
public class LockScreenNotificationExperiment$Config {
    public final String showOnLockscreen;
    public final boolean turnOnScreen;
    public final boolean showInTrayOnlighton;
    public final int turnOffTimeout;
    public final int priority;

    public LockScreenNotificationExperiment$Config(String showOnLockscreen, boolean turnOnScreen, boolean showInTrayOnlighton, int turnOffTimeout, int priority) {
        this.showOnLockscreen = showOnLockscreen;
        this.turnOnScreen = turnOnScreen;
        this.showInTrayOnlighton = showInTrayOnlighton;
        this.turnOffTimeout = turnOffTimeout;
        this.priority = priority;
    }

    /**
     * Any value other than "none" counts, including "hipri" and a null mode.
     */
    public boolean isLockScreenNotificationEnabled() {
        return !"none".equals(this.showOnLockscreen);
    }

    /**
     * Only the exact string "hipri" matches, and that mode also makes
     * isLockScreenNotificationEnabled true.
     */
    public boolean isHighPriority() {
        return "hipri".equals(this.showOnLockscreen);
    }

    @Override
    public String toString() {
        // Locale.US keeps the numbers in ASCII digits whatever the device locale is.
        return String.format(Locale.US, "LockScreenNotificationExperiment.Config: showLockScreenNotification=%s, shouldTurnOnScreen=%b" + "shouldShowMessages=%b" + "screenTurnOffTimeout=%d" + "priority=%d", new Object[]{this.showOnLockscreen, Boolean.valueOf(this.turnOnScreen), Boolean.valueOf(this.showInTrayOnlighton), Integer.valueOf(this.turnOffTimeout), Integer.valueOf(this.priority)});
    }
}
