/*
 * Registers the media picker's quick experiments with the experiment registry. The injected
 * constructor builds the specification set once, and getSpecifications returns that same set.
 */
package com.facebook.photos.mediapicker.experiment;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaPickerQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications;

    @Inject
    MediaPickerQuickExperimentSpecificationHolder() {
        // The set holds exactly one specification, pairing this experiment name with
        // PurgeableBitmapsQuickExperiment.class.
        this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_purgeable_bitmaps_in_mediapicker").setQuickExperimentClass(PurgeableBitmapsQuickExperiment.class).build());
    }

    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
