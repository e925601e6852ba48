/*
 * Registers one specification, "video_inline", for InlineVideoPlayerExperiment. Its builder calls
 * enable() rather than setSessionless(true), unlike the alpha and beta inline holders. The
 * immutable set is built per instance and returned unchanged by getSpecifications.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("video_inline").enable().setQuickExperimentClass(InlineVideoPlayerExperiment.class).build());

    @Inject
    public VideoQuickExperimentSpecificationHolder() {
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
