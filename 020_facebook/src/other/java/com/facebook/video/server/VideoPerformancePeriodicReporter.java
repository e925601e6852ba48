/*
 * Reports video performance as a periodic analytics event named video_performance, which is not
 * sent immediately. createPeriodicEvent builds a HoneyClientEvent stamped with the counter reset
 * time and reason, then lets the injected VideoPerformanceLogger fill in its data. getInstance
 * creates one shared instance lazily under the class lock.
 */
package com.facebook.video.server;

import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VideoPerformancePeriodicReporter implements IAnalyticsPeriodicEventReporter {
    private static VideoPerformancePeriodicReporter instance = null;
    private final VideoPerformanceLogger performanceLogger;

    private static VideoPerformancePeriodicReporter createInstance(InjectorLike injector) {
        // Fetches the logger through its own getInstance while this class's singleton scopes are
        // entered.
        return new VideoPerformancePeriodicReporter((VideoPerformanceLogger) VideoPerformanceLogger.getInstance(injector));
    }

    @Inject
    public VideoPerformancePeriodicReporter(VideoPerformanceLogger videoPerformanceLogger) {
        this.performanceLogger = videoPerformanceLogger;
    }

    /**
     * Returns null if no instance exists and injector is null. The finally blocks leave both
     * scopes in reverse order even if creation throws.
     */
    public static VideoPerformancePeriodicReporter getInstance(@Nullable InjectorLike injector) {
        VideoPerformancePeriodicReporter videoPerformancePeriodicReporter;
        synchronized (VideoPerformancePeriodicReporter.class) {
            if (instance == null && injector != null) {
                ScopeSet set = ScopeSet.get();
                byte scopeState = set.enterSingletonScope();
                try {
                    SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    set.exitScope(scopeState);
                }
            }
            videoPerformancePeriodicReporter = instance;
        }
        return videoPerformancePeriodicReporter;
    }

    public String getEventName() {
        return "video_performance";
    }

    // Reporting period: 30 minutes
    public long getPeriodMs() {
        // 1,800,000 ms is 30 × 60 × 1000.
        return 1800000;
    }

    public boolean isImmediate() {
        return false;
    }

    public HoneyAnalyticsEvent createPeriodicEvent(long counterResetTimestamp, String counterResetReason) {
        HoneyClientEvent honeyClientEvent = new HoneyClientEvent(getEventName());
        // The event time is the counter reset timestamp, not the moment the event is built.
        honeyClientEvent.setTime(counterResetTimestamp);
        honeyClientEvent.setReason(counterResetReason);
        // The logger writes its data into this same event object, which is then returned.
        this.performanceLogger.populateEvent(honeyClientEvent);
        return honeyClientEvent;
    }
}
