/*
 * Creates PhotoModuleQuickExperimentSpecificationHolder for the injector. The holder has no
 * dependencies, so each get or create returns a new instance carrying the same three
 * specifications.
 */
package com.facebook.photos.experiments;

import com.facebook.inject.AbstractProvider;

public final class PhotoModuleQuickExperimentSpecificationHolderAutoProvider extends AbstractProvider<PhotoModuleQuickExperimentSpecificationHolder> {
    @Override public PhotoModuleQuickExperimentSpecificationHolder get() {
        return create();
    }
    public PhotoModuleQuickExperimentSpecificationHolder create() {
        return new PhotoModuleQuickExperimentSpecificationHolder();
    }
}
