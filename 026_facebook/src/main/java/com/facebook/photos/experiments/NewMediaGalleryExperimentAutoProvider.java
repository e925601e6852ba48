package com.facebook.photos.experiments;

import com.facebook.inject.AbstractProvider;

public final class NewMediaGalleryExperimentAutoProvider extends AbstractProvider<NewMediaGalleryExperiment> {
    @Override public Object get() {
        return create();
    }
    /**
     * No dependencies; the constructor takes no arguments.
     */
    public NewMediaGalleryExperiment create() {
        return new NewMediaGalleryExperiment();
    }
}
