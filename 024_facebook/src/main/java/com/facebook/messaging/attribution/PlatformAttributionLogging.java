/*
 * Logs attribution analytics events: a view event when a message's attributed app is shown and a
 * tap event when the user clicks it. Each call first looks up the advertising id on the background
 * executor. The returned future gets a PlatformAttributionLogging$1 callback that runs on the UI
 * executor and reports the event with the id when one was found. A single shared instance is built
 * lazily by getInstance under double-checked locking inside the injector's singleton scope.
 */
package com.facebook.messaging.attribution;

import android.content.Context;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlatformAttributionLogging {
    /**
     * Shared log tag, also used by both callback classes.
     */
    static final Class<?> TAG = PlatformAttributionLogging.class;
    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed instance.
     */
    private static volatile PlatformAttributionLogging instance;
    /**
     * Package-private so the success callback can report through it.
     */
    final AnalyticsLogger analyticsLogger;
    private final Executor uiExecutor;
    private final ListeningExecutorService backgroundExecutorService;
    /**
     * Package-private so the background lookup can pass it to AdvertisingIdClient.
     */
    final Context context;

    private static PlatformAttributionLogging createInstance(InjectorLike injector) {
        // The UI-thread scheduled executor service is used here only as a plain Executor for
        // running callbacks.
        return new PlatformAttributionLogging(AnalyticsLoggerMethodAutoProvider.getInstance(injector), ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector), (Executor) ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector), injector.getInstance(Context.class));
    }

    public static PlatformAttributionLogging getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (PlatformAttributionLogging.class) {
                // With a null injector and no instance yet, nothing is built and null is returned.
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedState = scopeSet.getScope();
                    // Creates the singleton inside the singleton scope, restoring the scope state afterwards.
                    try {
                        InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injector.getInjector());
                        } finally {
                            SingletonScope.exitScope(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    @Singleton
    public PlatformAttributionLogging(AnalyticsLogger analyticsLogger, @DefaultExecutorService ListeningExecutorService backgroundExecutorService, @ForUiThread Executor uiExecutor, Context context) {
        this.analyticsLogger = analyticsLogger;
        this.backgroundExecutorService = backgroundExecutorService;
        this.context = context;
        this.uiExecutor = uiExecutor;
    }

    /**
     * View events carry no button.
     */
    public final void logViewAttributionLink(String appId, String messageId) {
        logEvent("view_attribution_link", appId, messageId, null);
    }

    /**
     * The button is "reply" or "install", as passed by the view's click listener.
     */
    public final void logTapOnAttributionLink(String appId, String messageId, String button) {
        logEvent("tap_on_attribution_link", appId, messageId, button);
    }

    /**
     * Eager null checks throw NullPointerException on the caller's thread rather than inside the
     * async callback.
     */
    private void logEvent(String eventName, String appId, String messageId, @Nullable String button) {
        Preconditions.checkNotNull(eventName);
        Preconditions.checkNotNull(appId);
        Preconditions.checkNotNull(messageId);
        // Control flow: the id lookup runs on the background pool, then the callback runs on the
        // UI executor and reports the event. Nothing is returned, so the caller does not wait.
        Futures.addCallback(fetchAdvertisingIdInfo(), new PlatformAttributionLogging$1(this, eventName, appId, messageId, button), this.uiExecutor);
    }

    private ListenableFuture<AdvertisingIdClient.Info> fetchAdvertisingIdInfo() {
        // Each call starts a fresh lookup; results are not cached between events.
        return this.backgroundExecutorService.submit(new PlatformAttributionLogging$2(this));
    }
}
