/*
 * Supplies NotificationsUtils for dependency injection. Each get() or create() call constructs a
 * new instance from twelve injected dependencies, passed by position to its constructor.
 */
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

    public NotificationsUtils create() {
        // The two ListeningExecutorService arguments have the same type and differ only by their
        // DefaultExecutorService and ForegroundExecutorService annotations. Swapping them would
        // still compile, but each slot would get the wrong executor. The deferred-sync flag is
        // passed as a provider, so its TriState is looked up when the utility uses it rather than
        // fixed at construction.
        return new NotificationsUtils(getInstance(BlueServiceOperationFactory.class), getInstance(GraphQLNotificationsContentProviderHelper.class), getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), getInstanceWithAnnotation(ListeningExecutorService.class, ForegroundExecutorService.class), getInstance(AndroidThreadUtil.class), getInstance(FbErrorReporter.class), getInstance(AppChoreographer.class), getProviderWithAnnotation(TriState.class, IsNotificationDeferredSyncEnabled.class), getInstance(StartupPerfLogger.class), getInstance(PerformanceLogger.class), getInstance(FbSharedPreferences.class), getInstance(Clock.class));
    }
}
