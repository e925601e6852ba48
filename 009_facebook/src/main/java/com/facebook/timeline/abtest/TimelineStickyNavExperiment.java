/*
 * Maintains one shared experiment object and builds its config from a position string and a button
 * count. These come from "position" and "button_count", with "hidden" and 3 as the default
 * arguments. getInstance creates the object at most once under a class-level lock, entering the
 * injector's singleton scope for construction. getLazy hands out a deferred provider bound to the
 * injector, and getConfig forwards to buildConfig.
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
public class TimelineStickyNavExperiment implements QuickExperiment<TimelineStickyNavExperiment$Config> {
    /**
     * Assigned once under the class lock; volatile lets the lock-free first read see the finished
     * object.
     */
    private static volatile TimelineStickyNavExperiment instance;

    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    public static TimelineStickyNavExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked locking: the first test avoids synchronization after creation, and the
        // second stops a waiting thread from building another copy. With a null injector and no
        // instance, null is returned.
        if (instance == null) {
            synchronized (TimelineStickyNavExperiment.class) {
                if (instance == null && injectorLike != null) {
                    // The instance is created inside the singleton scope; the previous scope state is restored afterwards.
                    ScopeSet scopeSet = ScopeSet.get();
                    byte savedScope = scopeSet.getScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            // An exception here still unwinds through both finally blocks, exiting
                            // the stack before restoring the saved scope.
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
    public TimelineStickyNavExperiment() {
    }

    private static TimelineStickyNavExperiment createInstance() {
        return new TimelineStickyNavExperiment();
    }

    private static TimelineStickyNavExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // Neither value is validated here: the position passes as any string and the count as any
        // int, so a count of 0 or a negative number reaches the config unchanged.
        return new TimelineStickyNavExperiment$Config(quickExperimentParameters.getString("position", "hidden"), quickExperimentParameters.getInt("button_count", 3));
    }

    public final String getExperimentName() {
        return "fb4a_timeline_sticky_nav";
    }

    /**
     * Returns a provider built from the injector alone; getInstance is not invoked here.
     */
    public static Lazy<TimelineStickyNavExperiment> getLazy(InjectorLike injectorLike) {
        return new Provider_TimelineStickyNavExperiment__com_facebook_timeline_abtest_TimelineStickyNavExperiment__INJECTED_BY_TemplateInjector(injectorLike);
    }
}
