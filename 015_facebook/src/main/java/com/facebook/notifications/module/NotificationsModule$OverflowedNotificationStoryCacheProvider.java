/*
 * Builds the overflowed-notification story cache. It is a NotificationStoryCache made from a fixed
 * name and entries key, plus a thread utility, memory manager and error reporter taken from the
 * injector.
 */
package com.facebook.notifications.module;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.memory.MemoryManager;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.cache.NotificationStoryCache;

class NotificationsModule$OverflowedNotificationStoryCacheProvider extends AbstractProvider<NotificationStoryCache> {
    /**
     * The name and entries key differ from those in the regular cache provider. This keeps the two
     * caches' names and keys apart even though they share one class.
     */
    private final String name;
    private final String entriesKey;

    /**
     * Unlike the listener and queue-handler providers, this one takes no module reference, since
     * it needs only injector lookups.
     */
    NotificationsModule$OverflowedNotificationStoryCacheProvider() {
        this.name = "Notification.OverflowedNotificationStoryCache";
        this.entriesKey = "overflowed_notification_story_cache_entries";
    }

    @Override
    public Object provide() {
        return createCache();
    }

    public NotificationStoryCache createCache() {
        return new NotificationStoryCache(getInstance(AndroidThreadUtil.class), this.name, this.entriesKey, getInstance(MemoryManager.class), getInstance(FbErrorReporter.class));
    }
}
