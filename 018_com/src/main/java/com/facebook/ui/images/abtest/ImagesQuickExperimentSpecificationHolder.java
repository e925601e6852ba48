/*
 * Builds one immutable set of nine quick-experiment specifications in the constructor, each
 * pairing an experiment name with an experiment class, and hands that set out through
 * getSpecifications. Only the new image pipeline and streaming specifications call setFlag(true);
 * the other seven keep the builder's default. getInstance routes through create, which ignores the
 * injector, so each call yields a separate holder with its own equal set.
 */
package com.facebook.ui.images.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.abtest.drawablehierarchy.DrawableHierarchyExperiment;
import com.facebook.ui.images.abtest.newpipeline.BitmapCacheSizeExperiment;
import com.facebook.ui.images.abtest.newpipeline.NewImagePipelineExperiment;
import com.facebook.ui.images.abtest.newpipeline.NewImagePipelineMessengerExperiment;
import com.facebook.ui.images.abtest.newpipeline.PrioritizationExperiment;
import com.facebook.ui.images.abtest.newpipeline.ProfileThumbnailCacheExperiment;
import com.facebook.ui.images.abtest.newpipeline.ProgressiveJpegExperiment;
import com.facebook.ui.images.abtest.newpipeline.StreamingExperiment;
import com.facebook.ui.images.abtest.newpipeline.StreamingPrioritizationExperiment;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class ImagesQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {

  /**
   * Assigned once in the constructor and never changed, so every getSpecifications call on this
   * holder returns the same immutable instance.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications;

  @Inject
  public ImagesQuickExperimentSpecificationHolder() {
    // ImmutableSet.of keeps the order of insertion and quietly drops later entries that are equal
    // to earlier ones instead of throwing, so two equal specifications would collapse into one.
    this.specifications = ImmutableSet.of(
        QuickExperimentSpecification.newBuilder()
            .setName("android_new_image_pipeline_0911")
            .setExperimentClass(NewImagePipelineExperiment.class)
            .setFlag(true)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("android_new_image_pipeline_messenger_1009")
            .setExperimentClass(NewImagePipelineMessengerExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("fbandroid_enhanced_profile_picture_caching")
            .setExperimentClass(ProfileThumbnailCacheExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("android_drawable_hierarchy_0925")
            .setExperimentClass(DrawableHierarchyExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("fb4a_image_pipeline_streaming_v23")
            .setExperimentClass(StreamingExperiment.class)
            .setFlag(true)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("fb4a_image_pipeline_prioritization")
            .setExperimentClass(PrioritizationExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("fb4a_progressive_jpeg_v23")
            .setExperimentClass(ProgressiveJpegExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("fb4a_image_pipeline_streaming_prioritization_v23")
            .setExperimentClass(StreamingPrioritizationExperiment.class)
            .build(),
        QuickExperimentSpecification.newBuilder()
            .setName("android_bitmap_cache_size")
            .setExperimentClass(BitmapCacheSizeExperiment.class)
            .build());
  }

  /**
   * Returns the stored set itself rather than a copy; being immutable, it cannot be altered by
   * callers.
   */
  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }

  public static ImagesQuickExperimentSpecificationHolder getInstance(InjectorLike injector) {
    return create(injector);
  }
  /**
   * No dependencies are needed, so the injector argument goes unused.
   */
  private static ImagesQuickExperimentSpecificationHolder create(InjectorLike injector) {
    return new ImagesQuickExperimentSpecificationHolder();
  }
}
