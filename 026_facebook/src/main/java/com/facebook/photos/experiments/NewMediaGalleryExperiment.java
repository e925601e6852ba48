/*
 * Defines the new media gallery experiment. It turns the server parameters into a Config holding a
 * single on/off flag, which MediaGalleryExperimentManager reads through the controller.
 */
package com.facebook.photos.experiments;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewMediaGalleryExperiment implements QuickExperiment<NewMediaGalleryExperiment.Config> {
  public static class Config {
    public final boolean isEnabled;

    public Config(boolean isEnabled) {
      this.isEnabled = isEnabled;
    }
  }

  public Config getConfig(QuickExperimentParameters parameters) {
    // If the use_media_gallery parameter is missing, the result is false, so the gallery stays off
    // unless the parameter turns it on.
    boolean isEnabled = parameters.getBoolean("use_media_gallery", false);
    return new Config(isEnabled);
  }

  @Inject
  public NewMediaGalleryExperiment() {
  }
}
