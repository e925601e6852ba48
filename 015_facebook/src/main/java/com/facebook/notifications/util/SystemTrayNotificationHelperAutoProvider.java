package com.facebook.notifications.util;

import android.content.Context;

import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.util.TriState;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.annotations.IsDropByReadStateEnabled;
import com.facebook.notifications.annotations.IsIgnoreSeenNotificationEnabled;
import com.facebook.notifications.annotations.IsInlineActionsEnabled;
import com.facebook.notifications.annotations.IsNotificationWithBigPictureEnabled;
import com.facebook.notifications.annotations.IsNotificationWithBigTextEnabled;
import com.facebook.notifications.annotations.IsProfilePicInSystemTrayEnabled;
import com.facebook.notifications.lockscreen.db.PushNotificationDatabaseSupplier;
import com.facebook.notifications.lockscreen.util.LockScreenUtil;
import com.facebook.notifications.lockscreen.util.PushNotificationIntentHelper;
import com.facebook.notifications.logging.NotificationsLogger;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class SystemTrayNotificationHelperAutoProvider extends AbstractProvider<SystemTrayNotificationHelper> {
    @Override
    public SystemTrayNotificationHelper get() {
        return create();
    }

    /**
     * Constructs a new helper on each call, and argument order must match the constructor exactly.
     * Context comes straight from the injector. The logged-in user id and each feature flag are
     * passed as providers, so they are read when the helper uses them rather than fixed here.
     * Several flags share the TriState type and differ only by annotation, so a swapped pair would
     * still compile. SystemTrayNotificationBuilder is also passed as a provider, letting the
     * helper ask for builders when it needs them.
     */
    public SystemTrayNotificationHelper create() {
        return new SystemTrayNotificationHelper((Context) getInjector().getInstance(Context.class), (FbErrorReporter) getInstance(FbErrorReporter.class), (FbNetworkManager) getInstance(FbNetworkManager.class), (FetchImageExecutor) getInstance(FetchImageExecutor.class), (FeedMemoryCache) getInstance(FeedMemoryCache.class), (GraphQLNotificationsContentProviderHelper) getInstance(GraphQLNotificationsContentProviderHelper.class), (ListeningExecutorService) getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), (NotificationsUtils) getInstance(NotificationsUtils.class), (NotificationsLogger) getInstance(NotificationsLogger.class), (NotificationStoryHelper) getInstance(NotificationStoryHelper.class), getProviderWithAnnotation(String.class, LoggedInUserId.class), getProviderWithAnnotation(TriState.class, IsNotificationWithBigPictureEnabled.class), getProviderWithAnnotation(TriState.class, IsProfilePicInSystemTrayEnabled.class), getProviderWithAnnotation(TriState.class, IsNotificationWithBigTextEnabled.class), getProviderWithAnnotation(TriState.class, IsInlineActionsEnabled.class), getProviderWithAnnotation(TriState.class, IsIgnoreSeenNotificationEnabled.class), getProviderWithAnnotation(TriState.class, IsDropByReadStateEnabled.class), (SystemTrayDisplayManager) getInstance(SystemTrayDisplayManager.class), getProvider(SystemTrayNotificationBuilder.class), (PushNotificationDatabaseSupplier) getInstance(PushNotificationDatabaseSupplier.class), (PushNotificationIntentHelper) getInstance(PushNotificationIntentHelper.class), (LockScreenUtil) getInstance(LockScreenUtil.class));
    }
}
