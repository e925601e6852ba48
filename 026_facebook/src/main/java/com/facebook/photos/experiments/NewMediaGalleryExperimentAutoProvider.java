/*
 * Lets the injector build NewMediaGalleryExperiment. The class takes no dependencies, so get and
 * create each return a fresh no-argument instance.
 */
package com.facebook.photos.experiments;

import com.facebook.inject.AbstractProvider;

public final class NewMediaGalleryExperimentAutoProvider extends AbstractProvider<NewMediaGalleryExperiment> {
    @Override public NewMediaGalleryExperiment get() {
        return create();
    }
    public NewMediaGalleryExperiment create() {
        return new NewMediaGalleryExperiment();
    }
}
