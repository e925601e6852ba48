/*
 * Reports analytics events for the edit-profile-picture flow: entering it, cancelling, pulling up,
 * and succeeding. Each public method builds a HoneyClientEvent with a fixed name and the
 * EDIT_PROFILE_PICTURE tag. logEvent then sends it only if the analytics config allows that event
 * name. Only a success event carries an extra parameter, the source.
 */
package com.facebook.timeline.editprofilepic.logging;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.config.PagesManagerAnalyticsConfig;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class EditProfilePictureLogger {
    private static final AnalyticsTag analyticsTag = AnalyticsTag.EDIT_PROFILE_PICTURE;
    private final AnalyticsConfig config;
    private final AnalyticsLogger logger;

    /**
     * Wires the pages-manager analytics config and the injected analytics logger into a new
     * instance.
     */
    private static EditProfilePictureLogger createInstance(InjectorLike injectorLike) {
        return new EditProfilePictureLogger((AnalyticsConfig) PagesManagerAnalyticsConfig.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike));
    }

    public static EditProfilePictureLogger getInstance(InjectorLike injectorLike) {
        // Each call builds a fresh logger; nothing is cached between calls.
        return EditProfilePictureLogger.createInstance(injectorLike);
    }

    @Inject
    public EditProfilePictureLogger(AnalyticsConfig analyticsConfig, AnalyticsLogger analyticsLogger) {
        this.config = analyticsConfig;
        this.logger = analyticsLogger;
    }

    public final void logEnterFlow() {
        logEvent(EditProfilePictureLogger.buildEvent("android_edit_profile_picture_enter_flow"));
    }

    public final void logCancel() {
        logEvent(EditProfilePictureLogger.buildEvent("android_edit_profile_picture_cancel"));
    }

    public final void logSuccess(String source) {
        logEvent(EditProfilePictureLogger.buildEvent("android_edit_profile_picture_success", source));
    }

    private void logEvent(HoneyClientEvent honeyClientEvent) {
        // The config is asked by event name with a default of true, and events it rejects are
        // dropped silently.
        if (this.config.shouldLog(honeyClientEvent.getEventName(), true)) {
            this.logger.reportEvent(honeyClientEvent);
        }
    }

    public final void logPullUp() {
        logEvent(EditProfilePictureLogger.buildEvent("android_edit_profile_picture_pull_up"));
    }

    private static HoneyClientEvent buildEvent(String eventName) {
        return EditProfilePictureLogger.buildEvent(eventName, null);
    }

    private static HoneyClientEvent buildEvent(String eventName, @Nullable String source) {
        HoneyClientEvent event = new HoneyClientEvent(eventName).setAnalyticsTag(analyticsTag);
        // The source parameter is added only when it is non-null, so the three events without a
        // source carry the tag and name alone.
        if (source != null) {
            event.addParameter("source", source);
        }
        return event;
    }
}
