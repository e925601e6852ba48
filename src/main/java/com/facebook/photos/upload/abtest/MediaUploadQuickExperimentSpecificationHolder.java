/*
 * Registers the six media upload experiments with the quick experiment framework. Each entry pairs
 * an experiment name with the class whose getConfig turns that group's parameters into a config.
 * The set is built once for each holder and then handed out unchanged.
 */
package com.facebook.photos.upload.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The quick experiments of media upload.
 */
@Singleton
public class MediaUploadQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
  /**
   * ImmutableSet keeps these entries in the listed order, and callers of getSpecifications cannot
   * add to it or remove from it.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications =
      ImmutableSet.of(
          QuickExperimentSpecification.newBuilder()
              .setName("android_photo_upload_auto_retry_policy")
              .setExperimentClass(AutoRetryPolicyQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_photo_upload_immediate_retry_timing")
              .setExperimentClass(ImmediateRetryTimingQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_photo_upload_cancel_survey")
              .setExperimentClass(CancelSurveyQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_video_upload_network_check")
              .setExperimentClass(VideoUploadNetworkCheckQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_photo_upload_network_connectivity")
              .setExperimentClass(NetworkConnectivityQuickExperiment.class)
              .build(),
          QuickExperimentSpecification.newBuilder()
              .setName("android_video_upload_resizing")
              .setExperimentClass(VideoUploadResizingQuickExperiment.class)
              .build());

  @Inject
  public MediaUploadQuickExperimentSpecificationHolder() {
  }

  @Override
  public Set<QuickExperimentSpecification> getSpecifications() {
    // Returns the same immutable set each time, so callers share it without copying.
    return specifications;
  }
}
