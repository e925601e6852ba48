/*
 * Defines a QuickExperiment that turns experiment parameters into a Config holding two search
 * switches, and exposes one lazily created shared instance. getConfig delegates to buildConfig,
 * which reads each switch as a boolean parameter that defaults to false. The instance is created
 * on the first getInstance call that supplies a non-null injector, inside the singleton scope.
 */
package com.facebook.stickers.abtest;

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
public class StickerSearchHomeScreenExperiment implements QuickExperiment<StickerSearchHomeScreenExperiment$Config> {
    /**
     * Shared by all callers of getInstance, and written only while the class lock is held.
     */
    private static StickerSearchHomeScreenExperiment instance;

    private static StickerSearchHomeScreenExperiment createInstance(InjectorLike injector) {
        return new StickerSearchHomeScreenExperiment();
    }

    @Override
    public StickerSearchHomeScreenExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    /**
     * When no instance exists yet and the injector is null, this returns null instead of creating
     * one. Because the whole check runs under the class lock, concurrent first calls create at
     * most one instance.
     */
    public static StickerSearchHomeScreenExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (StickerSearchHomeScreenExperiment.class) {
            if (instance == null && injector != null) {
                // Create the singleton inside the singleton scope, restoring the scope state afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                byte previousState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadState = scope.enterScope();
                    try {
                        // Passed the application injector rather than the caller's. createInstance
                        // ignores it and simply returns a new instance.
                        instance = createInstance(injector.getApplicationInjector());
                    } finally {
                        scope.exitScope(injectorThreadState);
                    }
                } finally {
                    scopeSet.exitScope(previousState);
                }
            }
        }
        return instance;
    }

    @Inject
    public StickerSearchHomeScreenExperiment() {
    }

    public StickerSearchHomeScreenExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // Missing keys fall back to false, so with no parameters set both searchEnabled and
        // recentsSearchEnabled are false.
        return new StickerSearchHomeScreenExperiment$Config(quickExperimentParameters.getBoolean("is_sticker_search_enabled", false), quickExperimentParameters.getBoolean("is_recents_sticker_search_enabled", false));
    }
}
