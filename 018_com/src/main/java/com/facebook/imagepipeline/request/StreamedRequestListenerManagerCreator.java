/*
 * Builds one StreamedRequestListenerManager per request id and adds the logging listeners that
 * apply to it. The three listeners are supplied either by the injected constructor or by
 * getInstance. getInstance creates one shared instance inside the singleton scope on the first
 * call that has a non-null injector and returns that stored instance afterwards. createManager
 * always adds the error listener, and it adds the verbose and perf listeners only when their
 * checks pass, so events reach the listeners in that order.
 */
package com.facebook.imagepipeline.request;

import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.instrumentation.StreamedRequestErrorLoggingListener;
import com.facebook.imagepipeline.instrumentation.StreamedRequestPerfLoggingListener;
import com.facebook.imagepipeline.instrumentation.StreamedRequestVerboseLoggingListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StreamedRequestListenerManagerCreator {
    /**
     * Shared instance; written only while the class lock is held.
     */
    private static StreamedRequestListenerManagerCreator instance = null;
    private final StreamedRequestErrorLoggingListener errorLoggingListener;
    private final StreamedRequestPerfLoggingListener perfLoggingListener;
    private final StreamedRequestVerboseLoggingListener verboseLoggingListener;

    private static StreamedRequestListenerManagerCreator create(InjectorLike injector) {
        // Arguments follow the constructor's parameter order: verbose, then error, then perf.
        return new StreamedRequestListenerManagerCreator(StreamedRequestVerboseLoggingListener.getInstance(injector), StreamedRequestErrorLoggingListener.getInstance(injector), StreamedRequestPerfLoggingListener.getInstance(injector));
    }

    public static StreamedRequestListenerManagerCreator getInstance(@Nullable InjectorLike injector) {
        synchronized (StreamedRequestListenerManagerCreator.class) {
            // With no instance yet and a null injector, nothing is created and null is returned.
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte state = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    // Scopes are exited in the reverse order they were entered, and the finally
                    // blocks restore both even if create throws.
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = create(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(state);
                }
            }
        }
        return instance;
    }

    @Inject
    public StreamedRequestListenerManagerCreator(StreamedRequestVerboseLoggingListener streamedRequestVerboseLoggingListener, StreamedRequestErrorLoggingListener streamedRequestErrorLoggingListener, StreamedRequestPerfLoggingListener streamedRequestPerfLoggingListener) {
        this.verboseLoggingListener = streamedRequestVerboseLoggingListener;
        this.errorLoggingListener = streamedRequestErrorLoggingListener;
        this.perfLoggingListener = streamedRequestPerfLoggingListener;
    }

    public StreamedRequestListenerManager createManager(String requestId) {
        StreamedRequestListenerManager ret = new StreamedRequestListenerManager(requestId);
        // Added first and unconditionally, so every manager reports errors.
        ret.addListener(this.errorLoggingListener);
        // Checked once, when the manager is created; a later change to the log level does not
        // affect managers that already exist.
        if (BLog.isLoggable(2)) {
            ret.addListener(this.verboseLoggingListener);
        }
        // Perf logging is decided per request id, so some managers get this listener and others do
        // not.
        if (this.perfLoggingListener.isEnabledFor(requestId)) {
            ret.addListener(this.perfLoggingListener);
        }
        return ret;
    }

    public static Lazy<StreamedRequestListenerManagerCreator> getLazy(InjectorLike injector) {
        return new Provider_StreamedRequestListenerManagerCreator__com_facebook_imagepipeline_request_StreamedRequestListenerManagerCreator__INJECTED_BY_TemplateInjector(injector, true);
    }
}
