/*
 * Chooses how flash posts are indicated, LIGHT, HEAVY or NONE, from two boolean parameters, and
 * keeps one shared instance of itself. getInstance builds that instance lazily under a class-wide
 * lock and inside the singleton scopes. getLazy hands out a provider that reaches the same
 * instance through getInstance. createConfig keeps no state, so one instance serves every
 * parameter set.
 */
package com.facebook.composer.abtest;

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
public class FlashPostsQuickExperiment implements QuickExperiment<FlashPostsQuickExperiment$Config> {
    /**
     * Shared instance, written only inside getInstance's synchronized block.
     */
    private static FlashPostsQuickExperiment instance;

    public Object getConfig(QuickExperimentParameters parameters) {
        return createConfig(parameters);
    }

    @Inject
    public FlashPostsQuickExperiment() {
    }

    /**
     * A null injector only reads the field and may return null; the provider relies on this to
     * check for an existing instance before building one.
     */
    public static FlashPostsQuickExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (FlashPostsQuickExperiment.class) {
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

    private static FlashPostsQuickExperiment createInstance(InjectorLike injector) {
        return new FlashPostsQuickExperiment();
    }

    public FlashPostsQuickExperiment$Config createConfig(QuickExperimentParameters parameters) {
        // Both flags are false when their parameter is missing. Example: indication_light false
        // and indication_heavy true give HEAVY; neither parameter set gives NONE.
        boolean showLight;
        boolean showHeavy = false;
        if (parameters.getBoolean("indication_light", false)) {
            showLight = true;
        } else {
            showLight = false;
        }
        if (parameters.getBoolean("indication_heavy", false)) {
            showHeavy = true;
        }
        // The light indication wins when both are enabled.
        return new FlashPostsQuickExperiment$Config(showLight ? FlashPostsQuickExperiment$IndicationType.LIGHT : showHeavy ? FlashPostsQuickExperiment$IndicationType.HEAVY : FlashPostsQuickExperiment$IndicationType.NONE);
    }

    /**
     * The true argument makes the provider capture the scope-aware injector now, so a later get
     * builds the instance inside that scope.
     */
    public static Lazy<FlashPostsQuickExperiment> getLazy(InjectorLike injector) {
        return new Provider_FlashPostsQuickExperiment__com_facebook_composer_abtest_FlashPostsQuickExperiment__INJECTED_BY_TemplateInjector(injector, true);
    }
}
