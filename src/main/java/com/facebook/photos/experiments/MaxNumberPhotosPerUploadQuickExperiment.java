package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The "android_media_upload_max_number_photos_per_upload" experiment, and the provider of the
 * {@code @MaxNumberPhotosPerUpload} Integer: the most photos one upload may hold.
 */
@Singleton
public class MaxNumberPhotosPerUploadQuickExperiment
    implements QuickExperiment<MaxNumberPhotosPerUploadQuickExperiment$Config>, Provider<Integer> {
  static final int DEFAULT_MAX_NUMBER_PHOTOS = 30;

  private final QuickExperimentController quickExperimentController;

  @Inject
  public MaxNumberPhotosPerUploadQuickExperiment(QuickExperimentController quickExperimentController) {
    this.quickExperimentController = quickExperimentController;
  }

  @Override
  public MaxNumberPhotosPerUploadQuickExperiment$Config getConfig(QuickExperimentParameters parameters) {
    return new MaxNumberPhotosPerUploadQuickExperiment$Config(
        parameters.getInt("max_number_photos", DEFAULT_MAX_NUMBER_PHOTOS));
  }

  /**
   * The limit of the user's group, read anew on each call so a refreshed experiment applies.
   */
  @Override
  public Integer get() {
    return quickExperimentController.getConfig(this).maxNumberPhotos;
  }
}
