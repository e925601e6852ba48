/*
 * Registers a single sessionless specification, "video_inline_android_beta", mapped to
 * InlineVideoPlayerBetaExperiment. The immutable set is built per holder instance, and
 * getSpecifications returns that same set on each call.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoBetaQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("video_inline_android_beta").setSessionless(true).setQuickExperimentClass(InlineVideoPlayerBetaExperiment.class).build());

    @Inject
    public VideoBetaQuickExperimentSpecificationHolder() {
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
