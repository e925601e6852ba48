/*
 * Supplies MaxNumberPhotosPerUploadQuickExperiment to the injector. Both get and create build a
 * fresh instance around whichever QuickExperimentController the injector resolves.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.AbstractProvider;

public final class MaxNumberPhotosPerUploadQuickExperimentAutoProvider extends AbstractProvider<MaxNumberPhotosPerUploadQuickExperiment> {
    @Override public MaxNumberPhotosPerUploadQuickExperiment get() {
        return create();
    }
    public MaxNumberPhotosPerUploadQuickExperiment create() {
        return new MaxNumberPhotosPerUploadQuickExperiment((getInstance(QuickExperimentController.class)));
    }
}
