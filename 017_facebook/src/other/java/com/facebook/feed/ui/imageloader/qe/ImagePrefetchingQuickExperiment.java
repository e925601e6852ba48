/*
 * Describes the image prefetching experiment to the experiment framework: its name, and how raw
 * experiment parameters become an ImagePrefetchingConfig.
 */
package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class ImagePrefetchingQuickExperiment implements QuickExperiment<ImagePrefetchingConfig> {
    @Inject
    public ImagePrefetchingQuickExperiment() {
    }

    /**
     * Delegates to ImagePrefetchingConfig.fromParameters; the controller casts the returned Object
     * back to ImagePrefetchingConfig.
     */
    public final Object getConfig(QuickExperimentParameters quickExperimentParameters) {
        return createConfig(quickExperimentParameters);
    }

    public final String getName() {
        // The controller passes this same name when it records the experiment for startup logging.
        return "fb4a_image_prefetching_experiment";
    }

    public static ImagePrefetchingQuickExperiment newInstance() {
        return new ImagePrefetchingQuickExperiment();
    }

    private static ImagePrefetchingConfig createConfig(QuickExperimentParameters quickExperimentParameters) {
        return ImagePrefetchingConfig.fromParameters(quickExperimentParameters);
    }
}
