/*
 * Registers one specification, "video_android_play_count", for VideoPlayCountExperiment. Its
 * builder calls enable() rather than setSessionless(true), unlike the video holders that mark
 * their specifications sessionless. The immutable set is built per instance, and getSpecifications
 * returns it unchanged.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoPlayCountQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("video_android_play_count").enable().setQuickExperimentClass(VideoPlayCountExperiment.class).build());

    @Inject
    public VideoPlayCountQuickExperimentSpecificationHolder() {
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
