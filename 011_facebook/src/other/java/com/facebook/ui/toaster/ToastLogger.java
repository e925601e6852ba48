/*
 * Records each shown toast as an analytics event named error, carrying the message text, a fresh
 * UUID and whichever of the feature, class and error-type values are non-null. When forceShow is
 * set it also sends an error report keyed by the error type plus ":toast". Both dependencies are
 * null-checked, so either may be absent.
 */
package com.facebook.ui.toaster;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.identifiers.SafeUUIDGenerator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastLogger {
    private final AnalyticsLogger analyticsLogger;
    private final FbErrorReporter errorReporter;

    @Inject
    public ToastLogger(AnalyticsLogger analyticsLogger, FbErrorReporter errorReporter) {
        this.analyticsLogger = analyticsLogger;
        this.errorReporter = errorReporter;
    }

    public void logToast(CharSequence text, String className, String featureName, String errorType, boolean forceShow) {
        HoneyClientEvent event = new HoneyClientEvent("error");
        String textString = text.toString();
        event.addParameter("message", textString);
        event.setUuid(SafeUUIDGenerator.generate().toString());
        if (featureName != null) {
            event.setFeatureName(featureName);
        }
        if (className != null) {
            event.setClassName(className);
        }
        if (errorType != null) {
            event.setErrorType(errorType);
        }
        if (this.analyticsLogger != null) {
            this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) event);
        }
        if (forceShow && this.errorReporter != null) {
            // A null errorType becomes the literal text null in the key, giving "null:toast".
            this.errorReporter.report(errorType + ":toast", textString);
        }
    }
}
