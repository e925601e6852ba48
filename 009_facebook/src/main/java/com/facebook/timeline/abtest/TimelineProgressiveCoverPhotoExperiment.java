/*
 * Holds one process-wide experiment object whose config is a single boolean taken from the
 * "enabled" parameter, with false passed as the default. getInstance builds that object on first
 * use with double-checked locking, entering the injector's singleton scope around construction and
 * restoring the thread's prior scope state afterward. getConfig forwards to buildConfig,
 * getExperimentName returns the experiment's name string, and getLazy gives callers a deferred
 * handle tied to the injector rather than an instance.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelineProgressiveCoverPhotoExperiment implements QuickExperiment<TimelineProgressiveCoverPhotoExperiment$Config> {
    /**
     * Volatile so that a thread reading it outside the lock sees either null or a fully built
     * object, never a partly constructed one.
     */
    private static volatile TimelineProgressiveCoverPhotoExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public TimelineProgressiveCoverPhotoExperiment() {
    }

    public static TimelineProgressiveCoverPhotoExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // The unlocked check keeps later calls cheap; the repeated check inside the lock decides
        // which thread actually creates. If injectorLike is null and no instance exists, null is
        // returned and nothing is built.
        if (instance == null) {
            synchronized (TimelineProgressiveCoverPhotoExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; the previous scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            // Construction sits inside both try blocks, so an exception here still
                            // runs exitScope on the stack and then on the saved scope, in that
                            // order.
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(savedScope);
                    }
                }
            }
        }
        return instance;
    }

    private static TimelineProgressiveCoverPhotoExperiment createInstance() {
        return new TimelineProgressiveCoverPhotoExperiment();
    }

    private static TimelineProgressiveCoverPhotoExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // Only the "enabled" flag is read, with false as the default argument; no other parameter
        // affects this config.
        return new TimelineProgressiveCoverPhotoExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
    }

    public final String getExperimentName() {
        return "android_timeline_progressive_cover_photo";
    }

    /**
     * Builds the provider from the injector alone; no instance is fetched or created by this call.
     */
    public static Lazy<TimelineProgressiveCoverPhotoExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_TimelineProgressiveCoverPhotoExperiment__com_facebook_timeline_abtest_TimelineProgressiveCoverPhotoExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
