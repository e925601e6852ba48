/*
 * Registers one quick experiment with the experiment registry; its specification names the
 * experiment and ties it to VideoAlbumExperiment. The set is built once per holder and never
 * changes.
 */
package com.facebook.photos.albums.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoAlbumQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("fbandroid_display_video_album").setExperimentClass(VideoAlbumExperiment.class).build());

    private static VideoAlbumQuickExperimentSpecificationHolder createInstance(InjectorLike injectorLike) {
        return new VideoAlbumQuickExperimentSpecificationHolder();
    }

    @Inject
    public VideoAlbumQuickExperimentSpecificationHolder() {
    }

    /**
     * Unlike a singleton, each call builds a new holder, and the injector plays no part in it.
     */
    public static VideoAlbumQuickExperimentSpecificationHolder getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
