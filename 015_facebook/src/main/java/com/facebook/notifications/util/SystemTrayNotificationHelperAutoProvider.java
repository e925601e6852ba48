package com.facebook.notifications.util;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.abtest.NotificationBeeperExperiment;
import com.facebook.notifications.lockscreen.db.PushNotificationDatabaseSupplier;
import com.facebook.notifications.lockscreen.util.LockScreenUtil;
import com.facebook.notifications.lockscreen.util.PushNotificationIntentHelper;
import com.facebook.notifications.logging.NotificationsLogger;
import com.facebook.notifications.model.SystemTrayNotificationBuilder;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class SystemTrayNotificationHelperAutoProvider extends AbstractProvider<SystemTrayNotificationHelper> {
    @Override
    public SystemTrayNotificationHelper get() {
        return create();
    }

    /**
     * Constructs a new helper on each call, and argument order must match the constructor exactly.
     * Context comes straight from the injector. The logged-in user id is passed as a provider, so
     * it is read when the helper uses it rather than fixed here. SystemTrayNotificationBuilder is
     * also passed as a provider, letting the helper ask for builders when it needs them.
     */
    public SystemTrayNotificationHelper create() {
        return new SystemTrayNotificationHelper((Context) getInjector().getInstance(Context.class), (FbErrorReporter) getInstance(FbErrorReporter.class), (FetchImageExecutor) getInstance(FetchImageExecutor.class), (GraphQLNotificationsContentProviderHelper) getInstance(GraphQLNotificationsContentProviderHelper.class), (ListeningExecutorService) getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), (NotificationsUtils) getInstance(NotificationsUtils.class), (NotificationsLogger) getInstance(NotificationsLogger.class), (NotificationStoryHelper) getInstance(NotificationStoryHelper.class), getProviderWithAnnotation(String.class, LoggedInUserId.class), (SystemTrayDisplayManager) getInstance(SystemTrayDisplayManager.class), getProvider(SystemTrayNotificationBuilder.class), (PushNotificationDatabaseSupplier) getInstance(PushNotificationDatabaseSupplier.class), (PushNotificationIntentHelper) getInstance(PushNotificationIntentHelper.class), (LockScreenUtil) getInstance(LockScreenUtil.class), (NotificationBeeperExperiment) getInstance(NotificationBeeperExperiment.class), (QuickExperimentController) getInstance(QuickExperimentController.class), (FbSharedPreferences) getInstance(FbSharedPreferences.class), (FbBroadcastManager) getInstanceWithAnnotation(FbBroadcastManager.class, LocalBroadcast.class));
    }
}
