/*
 * Exposes one experiment as a single shared object and turns its parameters into a Config. Callers
 * get the object through getInstance, which creates it at most once under a class lock, or through
 * getLazy, which wraps an injector in a provider. getConfig then reads the boolean parameter named
 * enabled into a new Config on each call.
 */
package com.facebook.places.abtest;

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
public class NonintrusiveErrorsExperiment implements QuickExperiment<NonintrusiveErrorsExperiment$Config> {

    private static NonintrusiveErrorsExperiment instance;

    private static NonintrusiveErrorsExperiment createInstance(InjectorLike injector) {
        return new NonintrusiveErrorsExperiment();
    }

    @Inject
    public NonintrusiveErrorsExperiment() {
    }

    /**
     * Builds a new Config per call instead of caching one, and passes false as the default for the
     * enabled lookup.
     */
    public NonintrusiveErrorsExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new NonintrusiveErrorsExperiment$Config(this, parameters.getBoolean("enabled", false));
    }

    /**
     * Returns null while no instance exists and injector is null. Once an instance exists, every
     * later call returns that same object and ignores its argument.
     */
    public static NonintrusiveErrorsExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (NonintrusiveErrorsExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, then restore the previous scope.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // If construction throws, instance stays null and both finally blocks
                        // still restore the scopes, so the next call tries again.
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }

    public static Lazy<NonintrusiveErrorsExperiment> getLazy(InjectorLike injector) {
        return new Provider_NonintrusiveErrorsExperiment__com_facebook_places_abtest_NonintrusiveErrorsExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }

}
