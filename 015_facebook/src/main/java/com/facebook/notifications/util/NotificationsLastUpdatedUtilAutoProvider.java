/*
 * Builds a new NotificationsLastUpdatedUtil on every get() or create() call and hands it the
 * injected shared preferences.
 */
package com.facebook.notifications.util;

import com.facebook.inject.AbstractProvider;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class NotificationsLastUpdatedUtilAutoProvider extends AbstractProvider<NotificationsLastUpdatedUtil> {
    @Override
    public NotificationsLastUpdatedUtil get() {
        return create();
    }

    public NotificationsLastUpdatedUtil create() {
        return new NotificationsLastUpdatedUtil(getInstance(FbSharedPreferences.class));
    }
}
