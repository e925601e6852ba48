/*
 * Supplies the setting of one quick experiment: getConfig reads the boolean parameter
 * is_disk_cache_enabled from the given parameters, passing false as the fallback value.
 */
package com.facebook.ui.images.abtest.newpipeline;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileThumbnailCacheExperiment implements QuickExperiment<Boolean> {

  public final String getExperimentName() {
    return "fbandroid_enhanced_profile_picture_caching";
  }

  @Override
  public final Boolean getConfig(QuickExperimentParameters parameters) {
    return readDiskCacheEnabled(parameters);
  }

  @Inject
  public ProfileThumbnailCacheExperiment() { }

  private static Boolean readDiskCacheEnabled(QuickExperimentParameters parameters) {
    return parameters.getBoolean("is_disk_cache_enabled", false);
  }
}
