/*
 * Lists the photo module's quick experiments for the experiment registry, pairing each server-side
 * experiment name with the class that parses its parameters. The set is built once per holder and
 * returned unchanged by getSpecifications.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class PhotoModuleQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * ImmutableSet stops callers of getSpecifications from changing the list this holder hands out.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(
      QuickExperimentSpecification.newBuilder()
          .setName("native_snowflake_pagebased")
          .setExperimentClass(SnowflakePagesExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("fb4a_new_media_gallery")
          .setExperimentClass(NewMediaGalleryExperiment.class)
          .build(),
      QuickExperimentSpecification.newBuilder()
          .setName("android_media_upload_max_number_photos_per_upload")
          .setPreload()
          .setExperimentClass(MaxNumberPhotosPerUploadQuickExperiment.class)
          .build());

  @Inject
  public PhotoModuleQuickExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    return specifications;
  }
}
