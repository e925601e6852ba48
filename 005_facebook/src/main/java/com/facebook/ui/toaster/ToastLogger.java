/*
 * Records each toast shown as an analytics event named "error", and can also send a soft error
 * report. getInstance lazily builds one process-wide instance inside the injector's singleton
 * scopes. log assembles a HoneyClientEvent with the message text, a fresh UUID and any non-null
 * module, analytics tag and caller class. It sends that event to the analytics logger and then
 * soft-reports the message when asked.
 */
package com.facebook.ui.toaster;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastLogger {
    /**
     * Set once by getInstance while holding the class lock. It stays null until some caller passes
     * a non-null injector.
     */
    private static ToastLogger instance;
    private final AnalyticsLogger analyticsLogger;
    private final FbErrorReporter errorReporter;

    private static ToastLogger createInstance(InjectorLike injectorLike) {
        return new ToastLogger(DefaultAnalyticsLogger.getInstance(injectorLike), injectorLike.getInstance(FbErrorReporter.class));
    }

    @Inject
    public ToastLogger(AnalyticsLogger analyticsLogger, FbErrorReporter fbErrorReporter) {
        this.analyticsLogger = analyticsLogger;
        this.errorReporter = fbErrorReporter;
    }

    /**
     * charSequence must not be null because toString is called on it. Each other string argument
     * may be null and is then simply left off the event.
     */
    public void log(CharSequence charSequence, String analyticsTag, String module, String callerClass, boolean reportError) {
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent("error");
        String messageText = charSequence.toString();
        honeyClientEvent.addParameter("message", messageText);
        honeyClientEvent.setUuid(SafeUUIDGenerator.generateUuid().toString());
        if (module != null) {
            honeyClientEvent.setModule(module);
        }
        if (analyticsTag != null) {
            honeyClientEvent.addParameter("analytics_tag", analyticsTag);
        }
        if (callerClass != null) {
            honeyClientEvent.addParameter("caller_class", callerClass);
        }
        // Both collaborators are null-checked, so a ToastLogger built with either one missing
        // still logs what it can.
        if (this.analyticsLogger != null) {
            this.analyticsLogger.reportEvent((HoneyAnalyticsEvent) honeyClientEvent);
        }
        if (reportError && this.errorReporter != null) {
            // A null callerClass makes the category "null:toast" through string concatenation.
            this.errorReporter.softReport(callerClass + ":toast", messageText);
        }
    }

    /**
     * If there is no instance yet and the injector is null, this returns null.
     */
    public static ToastLogger getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ToastLogger.class) {
            if (instance == null && injectorLike != null) {
                // The instance is built inside both the thread's scope set and the injector's
                // SingletonScope. Each scope is exited in a finally block, so the prior scope
                // state is restored even if createInstance throws.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScopes = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getScopeAwareInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(previousScopes);
                }
            }
            return instance;
        }
    }
}
