/*
 * Defines the purgeable bitmaps experiment by turning experiment parameters into a typed config.
 * It holds no state, so each getInstance call returns a new object.
 */
package com.facebook.photos.mediapicker.experiment;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PurgeableBitmapsQuickExperiment implements QuickExperiment<PurgeableBitmapsQuickExperiment$Config> {

    private static PurgeableBitmapsQuickExperiment createInstance(InjectorLike injector) {
        return new PurgeableBitmapsQuickExperiment();
    }

    public static PurgeableBitmapsQuickExperiment getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public PurgeableBitmapsQuickExperiment() {
    }

    public PurgeableBitmapsQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
        // Reads the enabled parameter, passing false as its fallback, and wraps the result in a
        // new config.
        return new PurgeableBitmapsQuickExperiment$Config(parameters.getBoolean("enabled", false));
    }
}
