/*
 * Immutable pair of flags saying where the new image pipeline is enabled.
 */
package com.facebook.ui.images.abtest.newpipeline;

import javax.annotation.concurrent.Immutable;

@Immutable
public class NewImagePipelineExperiment$Config {
    public final boolean enabledInDrawableLoader;
    public final boolean enabledInUrlImage;

    /**
     * Takes the URL-image flag first, the opposite of the field declaration order.
     */
    NewImagePipelineExperiment$Config(boolean enabledInUrlImage, boolean enabledInDrawableLoader) {
        this.enabledInUrlImage = enabledInUrlImage;
        this.enabledInDrawableLoader = enabledInDrawableLoader;
    }
}
