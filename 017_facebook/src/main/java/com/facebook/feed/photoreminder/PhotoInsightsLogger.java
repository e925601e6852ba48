/*
 * Sends photo reminder analytics events through the app's analytics logger, each tagged
 * PHOTO_REMINDER. logEvent reports a caller-named event that carries session and photo timing
 * figures, and logNumberOfFaces reports a fixed-name event with a face count. One shared instance
 * is created lazily by getInstance, using the same double-checked, scope-guarded pattern as the
 * other singletons here.
 */
package com.facebook.feed.photoreminder;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhotoInsightsLogger {
    private static volatile PhotoInsightsLogger instance;
    private final AnalyticsLogger analyticsLogger;

    private static PhotoInsightsLogger createInstance(InjectorLike injectorLike) {
        return new PhotoInsightsLogger(AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public PhotoInsightsLogger(AnalyticsLogger analyticsLogger) {
        this.analyticsLogger = analyticsLogger;
    }

    /**
     * Parameters are passed through unchanged; the caller picks the event name and the units of
     * the two time values, and numberOfPhotos is sent as number_of_photos_batch.
     */
    public final void logEvent(String eventName, String sessionId, long timeSinceLastPhotoTaken, long timeSinceLastPhotoUploaded, long numberOfPhotos) {
        this.analyticsLogger.reportEvent(new HoneyClientEvent(eventName).setAnalyticsTag(AnalyticsTag.PHOTO_REMINDER).addParameter("session_id", sessionId).addParameter("time_since_last_photo_taken", timeSinceLastPhotoTaken).addParameter("time_since_last_photo_uploaded", timeSinceLastPhotoUploaded).addParameter("number_of_photos_batch", numberOfPhotos));
    }

    /**
     * Uses a fixed event name, so every face-count report lands under the same event whatever the
     * caller.
     */
    public final void logNumberOfFaces(int numberOfFaces) {
        this.analyticsLogger.reportEvent(new HoneyClientEvent("photo_insights_number_of_faces_on_recent_photo").setAnalyticsTag(AnalyticsTag.PHOTO_REMINDER).addParameter("number_of_faces_detected", numberOfFaces));
    }

    /**
     * Returns null if no logger exists yet and injectorLike is null; once one exists, every call
     * returns that same logger.
     */
    public static PhotoInsightsLogger getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (PhotoInsightsLogger.class) {
                // The second check under the lock keeps concurrent first calls from creating two
                // loggers.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        // Creation happens inside singleton scope, and the finally blocks restore
                        // the previous scopes even if the analytics logger cannot be obtained.
                        InjectorThreadStack injectorThreadStack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }
}
