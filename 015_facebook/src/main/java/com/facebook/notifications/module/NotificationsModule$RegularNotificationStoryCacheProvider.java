/*
 * Builds the regular notification story cache. It is a NotificationStoryCache made from a fixed
 * name and entries key, plus a thread utility, memory manager and error reporter from the
 * injector.
 */
package com.facebook.notifications.module;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.memory.MemoryManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.cache.NotificationStoryCache;

class NotificationsModule$RegularNotificationStoryCacheProvider extends AbstractProvider<NotificationStoryCache> {
    private final String name;
    private final String entriesKey;

    /**
     * Both values are fixed here. The overflowed cache provider uses different ones, so the two
     * caches stay apart.
     */
    NotificationsModule$RegularNotificationStoryCacheProvider() {
        this.name = "Notification.NotificationStoryCache";
        this.entriesKey = "notification_story_cache_entries";
    }

    @Override
    public Object provide() {
        return createCache();
    }

    public NotificationStoryCache createCache() {
        // Arguments go in the order thread util, name, entries key, memory manager, error
        // reporter. The overflowed provider uses the same order.
        return new NotificationStoryCache(getInstance(AndroidThreadUtil.class), this.name, this.entriesKey, getInstance(MemoryManager.class), getInstance(FbErrorReporter.class));
    }
}
