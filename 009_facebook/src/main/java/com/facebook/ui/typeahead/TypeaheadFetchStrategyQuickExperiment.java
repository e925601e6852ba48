/*
 * Experiment definition whose parameters yield the typeahead fetch strategy config, held as a
 * lazily created singleton for the whole process.
 */
package com.facebook.ui.typeahead;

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
public class TypeaheadFetchStrategyQuickExperiment implements QuickExperiment<TypeaheadFetchStrategyConfig> {
    private static volatile TypeaheadFetchStrategyQuickExperiment instance;

    private static TypeaheadFetchStrategyQuickExperiment createInstance() {
        return new TypeaheadFetchStrategyQuickExperiment();
    }

    public final TypeaheadFetchStrategyConfig getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    @Inject
    public TypeaheadFetchStrategyQuickExperiment() {
    }

    public final String getName() {
        return "typeahead_fetch_strategy_05_07";
    }

    private static TypeaheadFetchStrategyConfig buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // Missing parameters default to 300 ms for both the initial delay and the throttling
        // delay.
        return new TypeaheadFetchStrategyConfig$Builder().setInitialDelayMs(quickExperimentParameters.getInt("initial_delay_ms", 300))
                .setThrottlingDelayMs(quickExperimentParameters.getInt("throttling_delay_ms", 300)).build();
    }

    public static TypeaheadFetchStrategyQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked locking on a volatile field: the unlocked read avoids synchronizing once
        // the instance exists, and the second check inside the lock stops two threads from
        // creating two instances.
        if (instance == null) {
            synchronized (TypeaheadFetchStrategyQuickExperiment.class) {
                // With a null injector and no instance yet, nothing is created and null is
                // returned.
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    // The singleton scope is entered before the injector's SingletonScope, and
                    // each is exited in reverse order in finally blocks, so a failing constructor
                    // still restores the thread's scope.
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }
}
