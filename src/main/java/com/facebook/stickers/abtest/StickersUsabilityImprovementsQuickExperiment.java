/*
 * Builds a Config from four boolean quick-experiment parameters and hands out one shared instance
 * of this class. getInstance creates that instance lazily under the class lock, inside the
 * injector's singleton scope. getConfig delegates to buildConfig, which reads the parameters anew
 * on each call.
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

/**
 * Experiment for the four sticker usability flags (asset disk storage, animation predownload,
 * preview popup, autodownload), held as one instance in a static field.
 */
@Singleton
public class StickersUsabilityImprovementsQuickExperiment implements QuickExperiment<StickersUsabilityImprovementsQuickExperiment$Config> {
    /**
     * Stays null until getInstance is called with a non-null injector; once set, it is never
     * replaced.
     */
    private static StickersUsabilityImprovementsQuickExperiment instance;

    private static StickersUsabilityImprovementsQuickExperiment createInstance(InjectorLike injector) {
        return new StickersUsabilityImprovementsQuickExperiment();
    }

    @Override
    public StickersUsabilityImprovementsQuickExperiment$Config getConfig(QuickExperimentParameters quickExperimentParameters) {
        return buildConfig(quickExperimentParameters);
    }

    /**
     * With no instance yet and a null injector, this returns null, and a later call with an
     * injector still creates the instance. The class lock makes concurrent first calls build just
     * one.
     */
    public static StickersUsabilityImprovementsQuickExperiment getInstance(@Nullable InjectorLike injector) {
        synchronized (StickersUsabilityImprovementsQuickExperiment.class) {
            if (instance == null && injector != null) {
                // Create the singleton inside the singleton scope, restoring the scope state afterwards.
                ScopeSet scopeSet = ScopeSet.get();
                // The scopes are exited in reverse order of entry, each in a finally, so an
                // exception from createInstance still restores both the injector thread stack and
                // the previous scope state.
                byte previousState = scopeSet.enterSingletonScope();
                try {
                    SingletonScope scope = injector.getInstance(SingletonScope.class);
                    InjectorThreadStack injectorThreadState = scope.enterScope();
                    try {
                        // Passes the application injector, not the injector given by the caller.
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
    public StickersUsabilityImprovementsQuickExperiment() {
    }

    /**
     * Example: parameters holding only autodownload_stickers_enabled=true give constructor
     * arguments false, false, false, true.
     */
    public StickersUsabilityImprovementsQuickExperiment$Config buildConfig(QuickExperimentParameters quickExperimentParameters) {
        // Every key defaults to false when the parameters lack it.
        return new StickersUsabilityImprovementsQuickExperiment$Config(
            quickExperimentParameters.getBoolean("sticker_asset_disk_storage_enabled", false),
            quickExperimentParameters.getBoolean("predownload_stickers_animation_enabled", false),
            quickExperimentParameters.getBoolean("preview_sticker_popup_enabled", false),
            quickExperimentParameters.getBoolean("autodownload_stickers_enabled", false));
    }
}
