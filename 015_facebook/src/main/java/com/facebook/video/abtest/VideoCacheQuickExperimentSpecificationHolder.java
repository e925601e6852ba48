/*
 * Registers two sessionless specifications: "android_video_fetch_method" for VideoCacheExperiment
 * and "android_messenger_video_fetch_method" for MessengerVideoCacheExperiment. These are the two
 * experiments VideoCacheTypeProvider chooses between by product. Unlike the holders that build
 * their set per instance, this set is static, so every holder instance returns the same set, built
 * once when the class is initialized.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoCacheQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private static final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
            QuickExperimentSpecification.newBuilder().setName("android_video_fetch_method").setSessionless(true).setQuickExperimentClass(VideoCacheExperiment.class).build(),
            QuickExperimentSpecification.newBuilder().setName("android_messenger_video_fetch_method").setSessionless(true).setQuickExperimentClass(MessengerVideoCacheExperiment.class).build());

    @Inject
    public VideoCacheQuickExperimentSpecificationHolder() {
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return specifications;
    }
}
