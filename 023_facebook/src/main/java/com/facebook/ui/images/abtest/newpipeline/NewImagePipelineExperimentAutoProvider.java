/*
 * Supplies NewImagePipelineExperiment by calling its no-argument constructor, so each get returns
 * a fresh instance with no dependencies resolved.
 */
package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.inject.AbstractProvider;

public final class NewImagePipelineExperimentAutoProvider extends AbstractProvider<NewImagePipelineExperiment> {
    @Override
    public NewImagePipelineExperiment get() {
        return createInstance();
    }

    public NewImagePipelineExperiment createInstance() {
        return new NewImagePipelineExperiment();
    }
}
