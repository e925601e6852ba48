/*
 * Registers one sessionless quick-experiment specification, named
 * "android_video_full_screen_texture_view" and bound to FullScreenTextureVideoViewExperiment. The
 * immutable set is built once, when each holder instance is constructed. getSpecifications returns
 * that same set on every call, so callers cannot add or remove specifications through it.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class FullScreenTextureVideoViewSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_video_full_screen_texture_view").setSessionless(true).setQuickExperimentClass(FullScreenTextureVideoViewExperiment.class).build());

    @Inject
    public FullScreenTextureVideoViewSpecificationHolder() {
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
