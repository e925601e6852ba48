package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Links the image prefetching experiment to the quick-experiment framework by turning its
 * parameters into an ImagePrefetchingConfig through ImagePrefetchingConfig.fromParameters.
 */
public class ImagePrefetchingQuickExperiment implements QuickExperiment<ImagePrefetchingConfig> {

    private static ImagePrefetchingQuickExperiment createInstance(@SuppressWarnings("unused") InjectorLike injector) {
        return new ImagePrefetchingQuickExperiment();
    }

    /**
     * Unlike the controller, this returns a new instance on every call and never reads the
     * injector.
     */
    public static ImagePrefetchingQuickExperiment getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    @Inject
    public ImagePrefetchingQuickExperiment() {
    }

    @Override
    public ImagePrefetchingConfig getConfig(final QuickExperimentParameters params) {
        return ImagePrefetchingConfig.fromParameters(params);
    }
}
