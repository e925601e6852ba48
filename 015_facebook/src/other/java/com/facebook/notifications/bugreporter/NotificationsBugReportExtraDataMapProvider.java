/*
 * Supplies key-value text for bug reports about notifications. getExtraData returns an empty map,
 * while getDebugData gathers counters from shared preferences and the viewer's cache ids from
 * NotificationsUtils. Viewer-dependent entries are added only when the viewer-context provider
 * returns non-null, and the viewer id string is parsed as a long before each lookup.
 */
package com.facebook.notifications.bugreporter;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.bugreporter.BugReportExtraDataMapProvider;
import com.facebook.notifications.preferences.NotificationsPreferenceConstants;
import com.facebook.notifications.util.NotificationsUtils;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Provider;

public class NotificationsBugReportExtraDataMapProvider implements BugReportExtraDataMapProvider {
    private final FbSharedPreferences prefs;
    /**
     * Queried on each getDebugData call rather than at construction, so the entries reflect the
     * viewer at report time.
     */
    private final Provider<ViewerContext> viewerContextProvider;
    private final NotificationsUtils notificationsUtils;

    @Inject
    public NotificationsBugReportExtraDataMapProvider(FbSharedPreferences prefs,
                                                      Provider<ViewerContext> viewerContextProvider,
                                                      NotificationsUtils notificationsUtils) {
        this.prefs = prefs;
        this.viewerContextProvider = viewerContextProvider;
        this.notificationsUtils = notificationsUtils;
    }

    @Override
    public ImmutableMap<String, String> getExtraData() {
        // Always empty, so every value from this provider comes from getDebugData.
        return ImmutableMap.<String, String>builder().build();
    }

    @Override
    public ImmutableMap<String, String> getDebugData() {
        // ImmutableMap.Builder.build throws on duplicate keys, so every key put below must stay
        // distinct.
        ImmutableMap.Builder extraDataBuilder = ImmutableMap.builder();

        ViewerContext viewerContext = viewerContextProvider.get();
        if (viewerContext != null) {
            String viewerId = viewerContext.getUserId();
            // Long.parseLong throws NumberFormatException for a non-numeric id, which would abort
            // building the whole debug map.
            long viewerIdAsLong = Long.parseLong(viewerId);
            int countOfIds = notificationsUtils.getCacheIdCount(viewerIdAsLong);
            extraDataBuilder.put("Count of Cache IDs: ", Integer.toString(countOfIds));
        }

        // A value of -1 marks an unread or unseen count that is absent, which keeps it distinct
        // from a real 0; an absent last sync time shows as 0.
        extraDataBuilder.put(NotificationsPreferenceConstants.UNREAD_COUNT.getKey(),
                Integer.toString(prefs.getInt(NotificationsPreferenceConstants.UNREAD_COUNT, -1)));
        extraDataBuilder.put(NotificationsPreferenceConstants.UNSEEN_COUNT.getKey(),
                Integer.toString(prefs.getInt(NotificationsPreferenceConstants.UNSEEN_COUNT, -1)));
        extraDataBuilder.put(NotificationsPreferenceConstants.LAST_SYNC_TIME.getKey(),
                Long.toString(prefs.getLong(NotificationsPreferenceConstants.LAST_SYNC_TIME, 0L)));

        // The null default leaves this entry out entirely when no latest cache id is stored.
        String latestCacheId = prefs.getString(NotificationsPreferenceConstants.LATEST_CACHE_ID, (String) null);
        if (latestCacheId != null) {
            extraDataBuilder.put(NotificationsPreferenceConstants.LATEST_CACHE_ID.getKey(), latestCacheId);
        }

        // Lists every cache id of the viewer, to help debugging
        if (viewerContext != null) {
            String viewerId = viewerContext.getUserId();
            long viewerIdAsLong = Long.parseLong(viewerId);
            // Each id is followed by a semicolon, e.g. ids a and b give "a;b;", and no ids give an
            // empty string.
            StringBuilder cacheIdsBuilder = new StringBuilder();
            for (String cacheId : notificationsUtils.getCacheIds(viewerIdAsLong)) {
                cacheIdsBuilder.append(cacheId).append(";");
            }
            extraDataBuilder.put("Cache IDs", cacheIdsBuilder.toString());
        }
        return extraDataBuilder.build();
    }
}
