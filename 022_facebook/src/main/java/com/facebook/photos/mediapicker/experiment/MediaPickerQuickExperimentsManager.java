/*
 * Answers whether the purgeable bitmaps experiment is enabled by asking the experiment controller
 * for that experiment's config. Each check also logs an exposure.
 */
package com.facebook.photos.mediapicker.experiment;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class MediaPickerQuickExperimentsManager {
    private final QuickExperimentController quickExperimentController;
    private final PurgeableBitmapsQuickExperiment purgeableBitmapsQuickExperiment;

    private static MediaPickerQuickExperimentsManager createInstance(InjectorLike injector) {
        return new MediaPickerQuickExperimentsManager(injector.getInstance(QuickExperimentController.class), PurgeableBitmapsQuickExperiment.getInstance(injector));
    }

    @Inject
    public MediaPickerQuickExperimentsManager(QuickExperimentController quickExperimentController, PurgeableBitmapsQuickExperiment purgeableBitmapsQuickExperiment) {
        this.quickExperimentController = quickExperimentController;
        this.purgeableBitmapsQuickExperiment = purgeableBitmapsQuickExperiment;
    }

    /**
     * Unlike the holder classes, this builds a new manager on every call; nothing is cached.
     */
    public static MediaPickerQuickExperimentsManager getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    public boolean isPurgeableBitmapsEnabled() {
        // The exposure is logged before the config is read, so every call counts as an exposure
        // whether the result is true or false.
        this.quickExperimentController.logExposure(this.purgeableBitmapsQuickExperiment);
        return this.quickExperimentController.getConfig(this.purgeableBitmapsQuickExperiment).enabled;
    }
}
