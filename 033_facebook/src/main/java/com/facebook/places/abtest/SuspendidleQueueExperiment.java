/*
 * Supplies one shared instance of a quick experiment whose config is a single boolean. getInstance
 * builds that instance at most once, under the class lock, while the singleton scope is entered,
 * and then restores the scope that was active before. Later calls return the cached object.
 * getConfig turns the experiment parameters into a Config, and getLazy hands out a deferred
 * provider bound to an injector.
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
public class SuspendidleQueueExperiment implements QuickExperiment<SuspendidleQueueExperiment$Config> {
    private static SuspendidleQueueExperiment instance;

    @Inject
    public SuspendidleQueueExperiment() {
    }

    public static SuspendidleQueueExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (SuspendidleQueueExperiment.class) {
            // With a null injector nothing is created, so the method keeps returning null until
            // some call passes an injector.
            if (instance == null && injector != null) {
                ScopeSet scopeSet = ScopeSet.get();
                byte savedScope = scopeSet.getScope();
                try {
                    // The singleton is created inside the singleton scope.
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getInjector());
                    } finally {
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    // Restores the scope byte saved before entry, so the caller's scope comes back
                    // even if creation throws.
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }

    private static SuspendidleQueueExperiment createInstance(InjectorLike injector) {
        return new SuspendidleQueueExperiment();
    }

    @Override // com.facebook.abtest.qe.bootstrap.framework.QuickExperiment
    public SuspendidleQueueExperiment$Config getConfig(QuickExperimentParameters parameters) {
        // A missing "enable" parameter yields a disabled config.
        return new SuspendidleQueueExperiment$Config(parameters.getBoolean("enable", false));
    }

    public static Lazy<SuspendidleQueueExperiment> getLazy(InjectorLike injector) {
        return new Provider_SuspendidleQueueExperiment__com_facebook_places_abtest_SuspendidleQueueExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }
}
