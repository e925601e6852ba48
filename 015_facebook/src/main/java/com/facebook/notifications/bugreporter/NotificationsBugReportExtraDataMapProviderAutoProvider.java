/*
 * Supplies NotificationsBugReportExtraDataMapProvider objects for injection: each get call builds
 * a new provider from the shared preferences instance, a ViewerContext provider and the
 * NotificationsUtils instance.
 */
package com.facebook.notifications.bugreporter;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class NotificationsBugReportExtraDataMapProviderAutoProvider extends AbstractProvider<NotificationsBugReportExtraDataMapProvider> {
    @Override
    public NotificationsBugReportExtraDataMapProvider get() {
        return createInstance();
    }

    public NotificationsBugReportExtraDataMapProvider createInstance() {
        // The ViewerContext is passed as a provider, not as an instance, so the built object can
        // look up the viewer each time it needs one.
        return new NotificationsBugReportExtraDataMapProvider(getInstance(FbSharedPreferences.class), getProvider(ViewerContext.class), getInstance(NotificationsUtils.class));
    }
}
