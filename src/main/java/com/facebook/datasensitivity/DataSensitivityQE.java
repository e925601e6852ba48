package com.facebook.datasensitivity;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.photos.adaptiveimagequality.AdaptiveImageQualityController.ImageQuality;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The data sensitivity experiment (fbandroid_blind_data_sensitivity): the image quality to load
 * for users whose data use is sensitive, or none.
 */
public class DataSensitivityQE implements QuickExperiment<DataSensitivityQE.Config> {

  /** The group's values. */
  public static class Config {
    /** The image quality to use; null when the group names none. */
    @Nullable public final ImageQuality imageQuality;

    public Config(@Nullable ImageQuality imageQuality) {
      this.imageQuality = imageQuality;
    }
  }

  @Inject
  public DataSensitivityQE() {
  }

  /** Holds no state: each call makes a new experiment. */
  public static DataSensitivityQE getInstance() {
    return new DataSensitivityQE();
  }

  /** An absent or unknown image_quality name gives no quality. */
  @Override
  public Config getConfig(QuickExperimentParameters parameters) {
    String name = parameters.getString("image_quality", "");
    for (ImageQuality quality : ImageQuality.values()) {
      if (quality.name().equalsIgnoreCase(name)) {
        return new Config(quality);
      }
    }
    return new Config(null);
  }
}
