/*
 * Defines the feed-data-loading-on-app-enter quick experiment, which turns its parameters into a
 * config object. The single instance holds no state and is created lazily under class-level
 * synchronization inside the singleton scopes.
 */
package com.facebook.feed.data.qe;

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
public class FeedDataLoadingOnAppEnterQuickExperiment implements QuickExperiment<FeedDataLoadingOnAppEnterQuickExperiment$Config> {
    private static FeedDataLoadingOnAppEnterQuickExperiment instance;

    private static FeedDataLoadingOnAppEnterQuickExperiment createInstance(InjectorLike injectorLike) {
        // The injector is unused because the experiment has no dependencies.
        return new FeedDataLoadingOnAppEnterQuickExperiment();
    }

    @Inject
    public FeedDataLoadingOnAppEnterQuickExperiment() {
    }

    public FeedDataLoadingOnAppEnterQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        // A missing is_enabled parameter leaves the experiment disabled.
        return new FeedDataLoadingOnAppEnterQuickExperiment$Config(quickExperimentParameters.getBoolean("is_enabled", false));
    }

    public static FeedDataLoadingOnAppEnterQuickExperiment getInstance(@Nullable InjectorLike injectorLike) {
        // Locking on the class stops two threads from both creating an instance; a null injector
        // before the first creation yields null.
        synchronized (FeedDataLoadingOnAppEnterQuickExperiment.class) {
            if (instance == null && injectorLike != null) {
                // The singleton is created inside the singleton scope, which is left again afterwards
                ScopeSet scopeSet = ScopeSet.get();
                byte previousScope = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack threadStack = singletonScope.enterScope();
                    try {
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        // The scopes are left in reverse order of entry, including when creation
                        // throws.
                        singletonScope.exitScope(threadStack);
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
        }
        return instance;
    }
}
