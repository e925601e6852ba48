/*
 * Assisted factory for TimelineFriendingClient: the caller supplies the timeline context, header
 * data, data fetcher and view callback, and create fills in the rest from the injector.
 */
package com.facebook.timeline.header.menus;

import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.friends.FriendingClient;
import com.facebook.friends.controllers.FriendingExceptionHandler;
import com.facebook.friends.events.FriendingEventBus;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.cache.TimelineUserDataCleaner;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.ui.toaster.Toaster;

import java.util.concurrent.Executor;

public class TimelineFriendingClientProvider
        extends AbstractAssistedProvider<TimelineFriendingClient> {
    public final TimelineFriendingClient create(
            TimelineContext timelineContext,
            TimelineHeaderUserData headerUserData,
            TimelineDataFetcher dataFetcher,
            TimelineFriendingClient$ViewCallback theViewCallback) {
        // Friending client, exception handler, toaster and data cleaner are passed as Lazy or
        // Provider handles and read through get() when used, while the event bus and UI-thread
        // executor are fetched now. The executor is cast to the Executor type that the constructor
        // takes.
        return new TimelineFriendingClient(FriendingClient.getLazy(this),
                FriendingExceptionHandler.getLazy(this),
                timelineContext, headerUserData, dataFetcher,
                theViewCallback, Toaster.getLazy(this),
                TimelineUserDataCleaner.getProvider(this),
                FriendingEventBus.getInstance(this),
                (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this));
    }
}
