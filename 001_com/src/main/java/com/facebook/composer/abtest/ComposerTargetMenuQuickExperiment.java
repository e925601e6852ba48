/*
 * Turns quick-experiment parameters into a ComposerTargetMenuQuickExperiment$Config and keeps one
 * shared instance of itself. getInstance builds that instance lazily under a class-wide lock,
 * entering the global singleton scope and then the injector's SingletonScope, and leaving them in
 * reverse order. createConfig keeps no state, so the one instance serves every parameter set.
 */
package com.facebook.composer.abtest;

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
public class ComposerTargetMenuQuickExperiment implements QuickExperiment<ComposerTargetMenuQuickExperiment$Config> {
    /**
     * Shared instance, written only inside getInstance's synchronized block and never reset, so
     * later calls return the same object.
     */
    private static ComposerTargetMenuQuickExperiment instance;

    public Object getConfig(QuickExperimentParameters parameters) {
        return createConfig(parameters);
    }

    @Inject
    public ComposerTargetMenuQuickExperiment() {
    }

    /**
     * Example: parameters holding only share_title set to "" give showMenuForStatus false and both
     * titles absent, because the Config turns empty strings into absent.
     */
    public ComposerTargetMenuQuickExperiment$Config createConfig(QuickExperimentParameters parameters) {
        // A missing show_menu_for_status parameter yields false; missing titles stay absent.
        return new ComposerTargetMenuQuickExperiment$Config(
                parameters.getBoolean("show_menu_for_status", false),
                parameters.getString("share_title", null),
                parameters.getString("undirected_title", null));
    }

    /**
     * A null injector builds nothing and only returns the current instance, which may still be
     * null. The nested finally blocks leave both scopes even if construction throws.
     */
    public static ComposerTargetMenuQuickExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (ComposerTargetMenuQuickExperiment.class) {
            if (instance == null && injector != null) {
                // Create the singleton inside the singleton scope, then restore the previous scope state.
                ScopeSet scopeSet = ScopeSet.get();
                byte enterScopes = scopeSet.enterSingletonScope();
                try {
                    SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack enter = singletonScope.enterScope();
                    try {
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enter);
                    }
                } finally {
                    scopeSet.exitScope(enterScopes);
                }
            }
        }
        return instance;
    }

    private static ComposerTargetMenuQuickExperiment createInstance(InjectorLike injector) {
        return new ComposerTargetMenuQuickExperiment();
    }
}
