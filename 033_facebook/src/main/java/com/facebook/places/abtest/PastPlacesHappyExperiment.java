/*
 * Provides one shared experiment object and a Config holding an int value. getInstance creates the
 * object at most once, guarded by the class lock and built inside the singleton scope, while
 * getLazy returns a provider tied to the given injector. Unlike a parameter-driven read, getConfig
 * here produces a fixed value.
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
public class PastPlacesHappyExperiment implements QuickExperiment<PastPlacesHappyExperiment$Config> {

    private static PastPlacesHappyExperiment instance;

    /**
     * Ignores its injector because the public constructor needs nothing.
     */
    private static PastPlacesHappyExperiment createInstance(InjectorLike injector) {
        return new PastPlacesHappyExperiment();
    }

    @Inject
    public PastPlacesHappyExperiment() {
    }

    /**
     * Never reads parameters. Each call returns a new Config whose value is -1.
     */
    public PastPlacesHappyExperiment$Config getConfig(QuickExperimentParameters parameters) {
        return new PastPlacesHappyExperiment$Config(-1);
    }

    /**
     * With no instance yet and a null injector this returns null. Otherwise the first successful
     * creation is cached and returned on every later call.
     */
    public static PastPlacesHappyExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (PastPlacesHappyExperiment.class) {
            if (instance == null && injector != null) {
                // Build the singleton inside the singleton scope, then restore the previous scope.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        // If this throws, the finally blocks restore both scopes and instance
                        // remains null, so a later call retries.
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

    public static Lazy<PastPlacesHappyExperiment> getLazy(InjectorLike injector) {
        return new Provider_PastPlacesHappyExperiment__com_facebook_places_abtest_PastPlacesHappyExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }

}
