/*
 * Supplies one lazily created, process-wide experiment object and turns its parameters into a
 * typed config holding a single boolean read from the "enabled" key, with false as the default
 * argument. getInstance creates the object at most once, under a class-level lock, while the
 * injector's singleton scope is entered. getLazy instead gives callers a deferred handle built
 * from the injector. getConfig delegates to buildConfig, and getExperimentName returns the
 * experiment's name string.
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
public class TimelineProfilePictureEarlyFetchExperiment implements QuickExperiment<TimelineProfilePictureEarlyFetchExperiment$Config> {
    /**
     * Written only inside the synchronized block; volatile lets the unlocked null check in
     * getInstance see a fully constructed object published by another thread.
     */
    private static volatile TimelineProfilePictureEarlyFetchExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public TimelineProfilePictureEarlyFetchExperiment() {
    }

    public static TimelineProfilePictureEarlyFetchExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Fast path: once the field is set it is returned without taking the lock. The second
        // check under the lock stops two threads that both saw null from creating two objects.
        // With a null injector nothing is created, and null is returned while no instance exists
        // yet.
        if (instance == null) {
            synchronized (TimelineProfilePictureEarlyFetchExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; the previous scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    // Captured before the singleton scope is entered, so the outer finally can put
                    // the thread's scope back even if construction throws.
                    byte savedScope = scopeSet.getScope();
                    try {
                        // The inner try pairs this enter with exitScope on the returned stack, so
                        // the stack is unwound before the saved scope state is restored.
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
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

    private static TimelineProfilePictureEarlyFetchExperiment createInstance() {
        return new TimelineProfilePictureEarlyFetchExperiment();
    }

    private static TimelineProfilePictureEarlyFetchExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // The config carries only this flag; a parameter set that lacks "enabled" gets false
        // passed as the default.
        return new TimelineProfilePictureEarlyFetchExperiment$Config(quickExperimentParameters.getBoolean("enabled", false));
    }

    public final String getExperimentName() {
        return "android_timeline_profile_picture_early_fetch";
    }

    /**
     * Only wraps the injector; getInstance is not called here, so this method creates no instance.
     */
    public static Lazy<TimelineProfilePictureEarlyFetchExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_TimelineProfilePictureEarlyFetchExperiment__com_facebook_timeline_abtest_TimelineProfilePictureEarlyFetchExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
