/*
 * Registers the image prefetching experiment with the quick-experiment registry as one
 * specification. That specification pairs the name image_prefetching_experiment with
 * ImagePrefetchingQuickExperiment. The controller uses the same name as the key for its startup
 * perf annotation.
 */
package com.facebook.feed.ui.imageloader.qe;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ImagePrefetchingQuickExperimentSpecificationHolder
    implements QuickExperimentSpecificationHolder {

    /**
     * Built once per holder object and returned as it is by getSpecifications. Because it is an
     * ImmutableSet, callers cannot add or remove entries.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications =
            ImmutableSet.of(
                    QuickExperimentSpecification.newBuilder()
                            .setName("image_prefetching_experiment")
                            .setExperimentClass(ImagePrefetchingQuickExperiment.class)
                            .build());

    private static ImagePrefetchingQuickExperimentSpecificationHolder createInstance(
            @SuppressWarnings("unused") InjectorLike injector) {
        return new ImagePrefetchingQuickExperimentSpecificationHolder();
    }

    @Inject
    public ImagePrefetchingQuickExperimentSpecificationHolder() {
    }

    /**
     * Creates a new holder on each call and ignores the injector.
     */
    public static ImagePrefetchingQuickExperimentSpecificationHolder getInstance(
            InjectorLike injector) {
        return createInstance(injector);
    }

    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
        return specifications;
    }
}
