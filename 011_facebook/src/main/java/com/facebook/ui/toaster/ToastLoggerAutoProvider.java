/*
 * Injection provider that builds a ToastLogger from the injector's AnalyticsLogger and
 * FbErrorReporter, in that constructor order; provide simply delegates to createInstance.
 */
package com.facebook.ui.toaster;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class ToastLoggerAutoProvider extends AbstractProvider<ToastLogger> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public ToastLogger createInstance() {
        return new ToastLogger(getInstance(AnalyticsLogger.class), getInstance(FbErrorReporter.class));
    }
}
