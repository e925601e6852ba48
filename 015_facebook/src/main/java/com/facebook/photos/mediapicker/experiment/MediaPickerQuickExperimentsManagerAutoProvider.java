/*
 * Builds a MediaPickerQuickExperimentsManager from the injector's QuickExperimentController and
 * PurgeableBitmapsQuickExperiment. provide() only delegates to createInstance(), so each call
 * constructs a new manager.
 */
package com.facebook.photos.mediapicker.experiment;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public final class MediaPickerQuickExperimentsManagerAutoProvider extends AbstractProvider<MediaPickerQuickExperimentsManager> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public MediaPickerQuickExperimentsManager createInstance() {
        return new MediaPickerQuickExperimentsManager(getInstance(QuickExperimentController.class), getInstance(PurgeableBitmapsQuickExperiment.class));
    }
}
