/*
 * Gathers notification diagnostics for bug reports: the badge and unseen counts, the last update
 * time, the ringtone URI when one is set, and the current viewer's cache IDs. getExtraDataMap
 * reads shared preferences and NotificationsUtils into an immutable map, and getBackgroundData
 * copies that map into a mutable HashMap, while getExtraData always returns an empty map. Each
 * getInstance call builds a new provider.
 */
package com.facebook.notifications.bugreporter;

import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.bugreporter.BugReportExtraDataMapProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.notifications.preferences.NotificationsPreferenceConstants;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.reportaproblem.base.bugreport.file.BugReportBackgroundDataProvider;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotificationsBugReportExtraDataMapProvider implements BugReportExtraDataMapProvider, BugReportBackgroundDataProvider {
    private final FbSharedPreferences fbSharedPreferences;
    /**
     * Queried on each getExtraDataMap call, so the cache entries follow whoever is the viewer at
     * report time.
     */
    private final Provider<ViewerContext> viewerContextProvider;
    private final NotificationsUtils notificationsUtils;

    private static NotificationsBugReportExtraDataMapProvider createInstance(InjectorLike injectorLike) {
        return new NotificationsBugReportExtraDataMapProvider((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike), ViewerContextMethodAutoProvider.getProvider(injectorLike), NotificationsUtils.getInstance(injectorLike));
    }

    public static NotificationsBugReportExtraDataMapProvider getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public NotificationsBugReportExtraDataMapProvider(FbSharedPreferences fbSharedPreferences, Provider<ViewerContext> provider, NotificationsUtils notificationsUtils) {
        this.fbSharedPreferences = fbSharedPreferences;
        this.viewerContextProvider = provider;
        this.notificationsUtils = notificationsUtils;
    }

    public final Map<String, String> getExtraData() {
        return ImmutableMap.<String, String>builder().build();
    }

    public final Map<String, String> getExtraDataMap() {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        // Fetched once so both cache entries describe the same user; when it is null, both are
        // left out and only the preference entries are written.
        ViewerContext viewerContext = this.viewerContextProvider.get();
        if (viewerContext != null) {
            // The user ID is parsed as a long; a non-numeric ID makes Long.parseLong throw
            // NumberFormatException, and no map is returned.
            builder.put("Count of Cache IDs: ", Integer.toString(this.notificationsUtils.getCacheIdCount(Long.parseLong(viewerContext.getUserId()))));
        }
        // Missing counts show as -1, and a missing last update time shows as 0.
        builder.put(NotificationsPreferenceConstants.BADGE_COUNT_KEY.getKey(), Integer.toString(this.fbSharedPreferences.getInt(NotificationsPreferenceConstants.BADGE_COUNT_KEY, -1)));
        builder.put(NotificationsPreferenceConstants.UNSEEN_COUNT_KEY.getKey(), Integer.toString(this.fbSharedPreferences.getInt(NotificationsPreferenceConstants.UNSEEN_COUNT_KEY, -1)));
        builder.put(NotificationsPreferenceConstants.LAST_UPDATED_TIME_KEY.getKey(), Long.toString(this.fbSharedPreferences.getLong(NotificationsPreferenceConstants.LAST_UPDATED_TIME_KEY, 0L)));
        String prefValue = this.fbSharedPreferences.getString(NotificationsPreferenceConstants.RINGTONE_URI, null);
        if (prefValue != null) {
            builder.put(NotificationsPreferenceConstants.RINGTONE_URI.getKey(), prefValue);
        }
        if (viewerContext != null) {
            StringBuilder stringBuilder = new StringBuilder();
            // Each ID is followed by a semicolon, so IDs "a" and "b" give "a;b;", and an empty
            // list gives an empty string.
            for (String str : this.notificationsUtils.getCacheIds(Long.parseLong(viewerContext.getUserId()))) {
                stringBuilder.append(str).append(";");
            }
            builder.put("Cache IDs", stringBuilder.toString());
        }
        // ImmutableMap.Builder.build throws if any key was put twice, so new entries need keys
        // distinct from the preference key strings and the two cache labels.
        return builder.build();
    }

    @Override
    public final Map<String, String> getBackgroundData() {
        // The copy is a mutable HashMap, so its iteration order is not the insertion order of the
        // immutable map.
        return Maps.newHashMap(getExtraDataMap());
    }
}
