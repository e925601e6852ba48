/*
 * Reads the boolean parameter "should_use_large_thumbnail", defaulting to false, into a
 * ComposerLargeThumbnailQE$Config. ComposerLargeThumbnailQEManager passes this experiment to the
 * controller's getConfig to read that flag.
 */
package com.facebook.composer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ComposerLargeThumbnailQE implements QuickExperiment<ComposerLargeThumbnailQE$Config> {

  @Inject
  public ComposerLargeThumbnailQE() {
  }

  @Override
  public ComposerLargeThumbnailQE$Config getConfig(QuickExperimentParameters parameters) {
    ComposerLargeThumbnailQE$Config config = new ComposerLargeThumbnailQE$Config(
        parameters.getBoolean("should_use_large_thumbnail", false));
    
    return config;
  }
  
}
