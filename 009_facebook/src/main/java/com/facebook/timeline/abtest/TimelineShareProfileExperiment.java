/*
 * Keeps one shared experiment object and maps its parameters to a config of two booleans,
 * "enabled" and "filter_apps", each read with false as the default argument. Callers get the
 * object through getInstance, which creates it once under a class-level lock inside the injector's
 * singleton scope. They can also use getLazy, which returns a deferred provider bound to the
 * injector. getConfig forwards to buildConfig.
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
public class TimelineShareProfileExperiment implements QuickExperiment<TimelineShareProfileExperiment$Config> {
    /**
     * Read without the lock on the fast path, so it is volatile; it is assigned only once, inside
     * the synchronized block.
     */
    private static volatile TimelineShareProfileExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    public static TimelineShareProfileExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // The second null test inside the lock is what guarantees a single construction when
        // several threads race. A null injector skips creation and yields null until some later
        // call supplies one.
        if (instance == null) {
            synchronized (TimelineShareProfileExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; the previous scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            // Any exception from construction still passes through both finally
                            // blocks: first the stack is exited, then the saved scope is restored.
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

    @Inject
    public TimelineShareProfileExperiment() {
    }

    private static TimelineShareProfileExperiment createInstance() {
        return new TimelineShareProfileExperiment();
    }

    private static TimelineShareProfileExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // The two flags are read independently and passed in this order, enabled first and then
        // filter_apps, so a parameter set may turn one on without the other.
        return new TimelineShareProfileExperiment$Config(quickExperimentParameters.getBoolean("enabled", false), quickExperimentParameters.getBoolean("filter_apps", false));
    }

    public final String getExperimentName() {
        return "android_profile_share_6_4";
    }

    /**
     * Creates only the provider wrapper around the injector; the singleton is not touched here.
     */
    public static Lazy<TimelineShareProfileExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_TimelineShareProfileExperiment__com_facebook_timeline_abtest_TimelineShareProfileExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
