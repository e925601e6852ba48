/*
 * Turns experiment parameters into a config naming a header element and a delay in milliseconds,
 * and keeps one shared experiment object for callers. buildConfig reads "delay_millis" as a long
 * and "element" as a string, upper-cases the string and resolves it against the HeaderElement
 * enum. When that lookup fails, UNSET and a zero delay replace both values. getInstance creates
 * the object once with double-checked locking inside the injector's singleton scope, and getLazy
 * returns a deferred provider bound to the injector.
 */
package com.facebook.timeline.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TimelineSlowingHeaderExperiment implements QuickExperiment<TimelineSlowingHeaderExperiment$Config> {
    /**
     * Volatile so the unlocked read in getInstance sees a completely constructed object once
     * another thread has assigned it.
     */
    private static volatile TimelineSlowingHeaderExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    public static TimelineSlowingHeaderExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Outer check avoids the lock after first creation; the inner check prevents duplicate
        // construction. A null injector with no existing instance returns null.
        if (instance == null) {
            synchronized (TimelineSlowingHeaderExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; the previous scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            // Because this sits inside both try blocks, a failure here still exits
                            // the stack first and then restores the saved scope.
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
    public TimelineSlowingHeaderExperiment() {
    }

    private static TimelineSlowingHeaderExperiment createInstance() {
        return new TimelineSlowingHeaderExperiment();
    }

    private static TimelineSlowingHeaderExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // Read before the element so the catch can overwrite it. The default argument is 0L, and
        // no range check is applied, so any long, including a negative one, passes through when
        // the element resolves.
        long delayMillis = quickExperimentParameters.getLong("delay_millis", 0L);
        TimelineSlowingHeaderExperiment$HeaderElement headerElement;
        try {
            // Upper-casing through StringLocaleUtil lets lowercase input match constant names; for
            // example, "abc" is looked up as "ABC". A string naming no constant makes valueOf
            // throw IllegalArgumentException, which is handled below.
            headerElement = TimelineSlowingHeaderExperiment$HeaderElement.valueOf(StringLocaleUtil.toUpperCase(quickExperimentParameters.getString("element", "")));
        } catch (IllegalArgumentException e) {
            // Unknown element: the experiment is treated as unset with no delay.
            headerElement = TimelineSlowingHeaderExperiment$HeaderElement.UNSET;
            delayMillis = 0L;
        }
        // A failed lookup never leaves a parameter delay paired with the fallback element, because
        // both values are replaced together in the catch.
        return new TimelineSlowingHeaderExperiment$Config(headerElement, delayMillis);
    }

    public final String getExperimentName() {
        return "android_timeline_slowing_header_experiment";
    }

    /**
     * Only wraps the injector; no instance is created by this method.
     */
    public static Lazy<TimelineSlowingHeaderExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_TimelineSlowingHeaderExperiment__com_facebook_timeline_abtest_TimelineSlowingHeaderExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
