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
        return new SystemTrayNotificationHelper(getInjector().getInstance(Context.class), getInstance(FbErrorReporter.class), getInstance(FetchImageExecutor.class), getInstance(GraphQLNotificationsContentProviderHelper.class), getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), getInstance(NotificationsUtils.class), getInstance(NotificationsLogger.class), getInstance(NotificationStoryHelper.class), getProviderWithAnnotation(String.class, LoggedInUserId.class), getInstance(SystemTrayDisplayManager.class), getProvider(SystemTrayNotificationBuilder.class), getInstance(PushNotificationDatabaseSupplier.class), getInstance(PushNotificationIntentHelper.class), getInstance(LockScreenUtil.class), getInstance(NotificationBeeperExperiment.class), getInstance(QuickExperimentController.class), getInstance(FbSharedPreferences.class), getInstanceWithAnnotation(FbBroadcastManager.class, LocalBroadcast.class));
    }
}
