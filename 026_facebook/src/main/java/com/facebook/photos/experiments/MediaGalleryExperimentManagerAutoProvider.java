/*
 * Builds a new MediaGalleryExperimentManager on each get or create call. It passes in the
 * injector's QuickExperimentController, NewMediaGalleryExperiment and FbAppType in constructor
 * order, and keeps no cache of its own, unlike getInstance.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.config.application.FbAppType;
import com.facebook.inject.AbstractProvider;

public final class MediaGalleryExperimentManagerAutoProvider extends AbstractProvider<MediaGalleryExperimentManager> {
    @Override public MediaGalleryExperimentManager get() {
        return create();
    }
    public MediaGalleryExperimentManager create() {
        return new MediaGalleryExperimentManager((getInstance(QuickExperimentController.class)), (getInstance(NewMediaGalleryExperiment.class)), (getInstance(FbAppType.class)));
    }
}
