/*
 * Reads the show_privacy_bar parameter into an InlinePrivacyEditQuickExperiment$Config and keeps
 * one shared instance of itself. getInstance creates it on the first call that passes an injector,
 * holding the class lock and entering the global singleton scope and then the injector's
 * SingletonScope. It leaves them in reverse order through nested finally blocks.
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
public class InlinePrivacyEditQuickExperiment implements QuickExperiment<InlinePrivacyEditQuickExperiment$Config> {
    /**
     * Written only inside getInstance's synchronized block and never reset.
     */
    private static InlinePrivacyEditQuickExperiment instance;

    public Object getConfig(QuickExperimentParameters parameters) {
        return createConfig(parameters);
    }

    @Inject
    public InlinePrivacyEditQuickExperiment() {
    }

    /**
     * showPrivacyBar is false unless the parameter is present and true.
     */
    public InlinePrivacyEditQuickExperiment$Config createConfig(QuickExperimentParameters parameters) {
        return new InlinePrivacyEditQuickExperiment$Config(parameters.getBoolean("show_privacy_bar", false));
    }

    /**
     * Returns the existing instance, or null when none exists yet and the injector is null; the
     * nested finally blocks leave both scopes even if construction throws.
     */
    public static InlinePrivacyEditQuickExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (InlinePrivacyEditQuickExperiment.class) {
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

    private static InlinePrivacyEditQuickExperiment createInstance(InjectorLike injector) {
        return new InlinePrivacyEditQuickExperiment();
    }
}
