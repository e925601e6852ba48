/*
 * Injector provider that builds a fresh DefaultPhotoFlowLogger on each get() call, pulling every
 * constructor dependency from the injector.
 */
package com.facebook.photos.base.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.base.analytics.bugreporter.PhotosBugReportExtraDataCollector;
import com.facebook.photos.base.analytics.upload.PhotoUploadResizeScheme;

public final class DefaultPhotoFlowLoggerAutoProvider extends AbstractProvider<DefaultPhotoFlowLogger> {
    @Override
    public DefaultPhotoFlowLogger get() {
        return createPhotoFlowLogger();
    }

    public DefaultPhotoFlowLogger createPhotoFlowLogger() {
        // Argument order must match the constructor. The app state manager is passed as a lazy
        // handle and the resize scheme as a provider rather than as plain values, and the two
        // String inputs are told apart only by their annotations.
        return new DefaultPhotoFlowLogger(getInstance(AnalyticsLogger.class), getInstance(FbErrorReporter.class), getInstance(FbNetworkManager.class), getInstance(MonotonicClock.class), getLazy(AppStateManager.class), getProviderWithAnnotation(String.class, PhotoUploadResizeScheme.class), getInstance(PhotosBugReportExtraDataCollector.class), getInstanceWithAnnotation(String.class, LoggedInUserId.class));
    }
}
