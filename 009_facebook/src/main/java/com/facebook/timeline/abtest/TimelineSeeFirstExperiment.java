/*
 * Provides one shared experiment object and derives its config from one boolean parameter,
 * "android_follow_sheet_enabled", with false as the default argument. The experiment itself
 * reports a different name string. getInstance creates the object once behind a class lock inside
 * the injector's singleton scope. getProvider and getLazy both hand out the same generated
 * provider class bound to the injector, differing only in the boolean they pass. getConfig
 * forwards to buildConfig.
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
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TimelineSeeFirstExperiment implements QuickExperiment<TimelineSeeFirstExperiment$Config> {
    /**
     * Shared by every getInstance call; volatile makes the unlocked read safe for publishing the
     * object built under the lock.
     */
    private static volatile TimelineSeeFirstExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public TimelineSeeFirstExperiment() {
    }

    public static TimelineSeeFirstExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked: the outer test skips locking once the field is set, and the inner test
        // prevents a second construction by a thread that waited on the lock. A null injector
        // leaves the field null, so null is returned.
        if (instance == null) {
            synchronized (TimelineSeeFirstExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; the previous scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saved before the singleton scope is entered, so the outer finally can
                    // restore it whether or not construction succeeds.
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            // Runs before the outer finally, so scopes are unwound in the reverse
                            // order of entry.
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

    private static TimelineSeeFirstExperiment createInstance() {
        return new TimelineSeeFirstExperiment();
    }

    private static TimelineSeeFirstExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // The parameter key differs from the experiment name below; a parameter set without this
        // exact key gets false passed as the default.
        return new TimelineSeeFirstExperiment$Config(quickExperimentParameters.getBoolean("android_follow_sheet_enabled", false));
    }

    public final String getExperimentName() {
        return "feed_control_see_first";
    }

    /**
     * Uses the same provider class as getLazy, built with false instead of true; that flag is the
     * only difference between the two factories.
     */
    public static Provider<TimelineSeeFirstExperiment> getProvider(InjectorLike injectorLike) {
        return new Provider_TimelineSeeFirstExperiment__com_facebook_timeline_abtest_TimelineSeeFirstExperiment__INJECTED_BY_TemplateInjector(injectorLike, false);
    }

    public static Lazy<TimelineSeeFirstExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_TimelineSeeFirstExperiment__com_facebook_timeline_abtest_TimelineSeeFirstExperiment__INJECTED_BY_TemplateInjector(injectorLike, true);
    }
}
