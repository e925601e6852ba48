/*
 * Stores notification bookkeeping values in shared preferences: the last-updated time, which can
 * also be read back here, and the badge and unseen counts, which are only written here. Each
 * setter opens its own editor and commits, so calling two setters in a row makes two separate
 * writes.
 */
package com.facebook.notifications.util;

import com.facebook.notifications.preferences.NotificationsPreferenceConstants;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Inject;

public class NotificationsLastUpdatedUtil {
    private final FbSharedPreferences prefs;

    @Inject
    public NotificationsLastUpdatedUtil(FbSharedPreferences prefs) {
        this.prefs = prefs;
    }

    public long getLastUpdatedTime() {
        // The -1 default is returned when no time has been stored yet, so callers can tell a
        // missing value from any real timestamp.
        return this.prefs.getLong(NotificationsPreferenceConstants.LAST_UPDATED_TIME_KEY, -1L);
    }

    public void setLastUpdatedTime(long lastUpdatedTime) {
        FbSharedPreferences.Editor e = this.prefs.edit();
        e.putLong(NotificationsPreferenceConstants.LAST_UPDATED_TIME_KEY, lastUpdatedTime);
        e.commit();
    }

    public void setBadgeCount(int badgeCount) {
        FbSharedPreferences.Editor e = this.prefs.edit();
        e.putInt(NotificationsPreferenceConstants.BADGE_COUNT_KEY, badgeCount);
        e.commit();
    }

    public void setUnseenCount(int unseenCount) {
        FbSharedPreferences.Editor e = this.prefs.edit();
        e.putInt(NotificationsPreferenceConstants.UNSEEN_COUNT_KEY, unseenCount);
        e.commit();
    }
}
