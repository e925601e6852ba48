/*
 * Turns quick-experiment parameters into a TimelinePrefetchExperiment$Config of prefetch settings,
 * passing each parameter key with a default value. A single shared instance is created lazily by
 * getInstance inside the injector's singleton scope, and getConfig then builds configs from it
 * through createConfig.
 */
package com.facebook.timeline.prefetch;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelinePrefetchExperiment implements QuickExperiment<TimelinePrefetchExperiment$Config> {
    /**
     * Set at most once by getInstance and never cleared; it stays null until a call supplies a
     * non-null injector.
     */
    private static TimelinePrefetchExperiment instance;

    private static TimelinePrefetchExperiment create(InjectorLike injector) {
        return new TimelinePrefetchExperiment();
    }

    @Override
    public TimelinePrefetchExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return createConfig(parameters);
    }

    /**
     * Locking on the class means concurrent first calls create only one instance; with no instance
     * yet and a null injector, this returns null.
     */
    public static TimelinePrefetchExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (TimelinePrefetchExperiment.class) {
            if (instance == null) {
                if (injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saved so the outer finally restores the previous scope state even if
                    // creation throws.
                    byte savedState = scopeSet.getScope();
                    try {
                        SingletonScope scope = injector.getInstance(SingletonScope.class);
                        // Entering and then exiting in finally keeps the singleton scope balanced
                        // on this thread around create.
                        InjectorThreadStack stack = scope.enterScope();
                        try {
                            instance = create(injector.getInjector());
                        } finally {
                            scope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(savedState);
                    }
                }
            }
        }
        return instance;
    }

    public TimelinePrefetchExperiment$Config createConfig(QuickExperimentParameters parameters) {
        // Values reach the Config constructor by position, so all fifteen arguments must keep this
        // order; the defaults include 14 for refetch_interval_in_days, 7 for
        // bootstrap_refetch_interval_in_days and 1 for both wifi download keys.
        return new TimelinePrefetchExperiment$Config(parameters.getInt("max_daily_fetch_count", 0), parameters.getInt("enable_on_wifi", 0), parameters.getInt("enable_on_mobile", 0), parameters.getInt("download_profile_image_on_mobile", 0), parameters.getInt("download_coverphoto_on_mobile", 0), parameters.getInt("download_profile_image_on_wifi", 1), parameters.getInt("download_coverphoto_on_wifi", 1), parameters.getInt("silent_period_on_mobile_in_hours", -1), parameters.getInt("refetch_interval_in_days", 14), parameters.getInt("bootstrap_refetch_interval_in_days", 7), parameters.getInt("user_appear_x_times", 1), parameters.getDouble("min_viewer_affinity", 0.0d), parameters.getInt("prefetch_top_n_friends", 0), parameters.getInt("enable_prefetch_from_feed", 0), parameters.getInt("enable_prefetch_from_bootstrap_cache", 0));
    }

    @Inject
    public TimelinePrefetchExperiment() {
    }
}
