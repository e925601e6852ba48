package com.facebook.feed.rows.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Stateless descriptor of the collage's count of the album photos it does not show experiment: it names the experiment and wraps its parameters in
 * GeneratedCollageInvisiblePhotoCountQE$Config.
 */
@Singleton
public class GeneratedCollageInvisiblePhotoCountQE implements QuickExperiment<GeneratedCollageInvisiblePhotoCountQE$Config> {
  private static volatile GeneratedCollageInvisiblePhotoCountQE instance;

  @Inject
  public GeneratedCollageInvisiblePhotoCountQE() {
  }

  public static GeneratedCollageInvisiblePhotoCountQE getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (GeneratedCollageInvisiblePhotoCountQE.class) {
        if (instance == null) {
          instance = new GeneratedCollageInvisiblePhotoCountQE();
        }
      }
    }
    return instance;
  }

  @Override
  public final GeneratedCollageInvisiblePhotoCountQE$Config getConfig(QuickExperimentParameters params) {
    return new GeneratedCollageInvisiblePhotoCountQE$Config(params);
  }

  public final String getExperimentName() {
    // Must equal the name registered in AutoQESpecForMultipleRowsStoriesAbtestModule.
    return "android_feed_collage_invisible_photo_count";
  }
}
