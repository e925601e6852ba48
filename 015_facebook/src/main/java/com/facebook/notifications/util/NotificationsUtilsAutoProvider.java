package com.facebook.notifications.util;

import com.facebook.common.appchoreographer.AppChoreographer;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;
import com.facebook.notifications.annotations.IsNotificationDeferredSyncEnabled;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.perf.StartupPerfLogger;
import com.facebook.performancelogger.PerformanceLogger;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class NotificationsUtilsAutoProvider extends AbstractProvider<NotificationsUtils> {
    @Override
    public NotificationsUtils get() {
        return create();
    }

    /**
     * Arguments must follow the constructor's parameter order. The two ListeningExecutorService
     * values differ only by their DefaultExecutorService and ForegroundExecutorService
     * annotations, so swapping them would still compile. The deferred sync flag is passed as a
     * provider and read later.
     */
    public NotificationsUtils create() {
        return new NotificationsUtils((BlueServiceOperationFactory) getInstance(BlueServiceOperationFactory.class), (GraphQLNotificationsContentProviderHelper) getInstance(GraphQLNotificationsContentProviderHelper.class), (ListeningExecutorService) getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), (ListeningExecutorService) getInstanceWithAnnotation(ListeningExecutorService.class, ForegroundExecutorService.class), (AndroidThreadUtil) getInstance(AndroidThreadUtil.class), (FbErrorReporter) getInstance(FbErrorReporter.class), (AppChoreographer) getInstance(AppChoreographer.class), getProviderWithAnnotation(TriState.class, IsNotificationDeferredSyncEnabled.class), (StartupPerfLogger) getInstance(StartupPerfLogger.class), (PerformanceLogger) getInstance(PerformanceLogger.class), (FbSharedPreferences) getInstance(FbSharedPreferences.class), (Clock) getInstance(Clock.class));
    }
}
