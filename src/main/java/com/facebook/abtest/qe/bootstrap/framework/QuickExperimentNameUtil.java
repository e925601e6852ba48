package com.facebook.abtest.qe.bootstrap.framework;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the name under which the server knows an experiment in this app. This app runs its
 * experiments under their base names, so the name is the base name.
 */
@Singleton
public class QuickExperimentNameUtil {

  private static QuickExperimentNameUtil sInstance;

  @Inject
  public QuickExperimentNameUtil() {
  }

  public static synchronized QuickExperimentNameUtil getInstance(InjectorLike injector) {
    if (sInstance == null) {
      sInstance = new QuickExperimentNameUtil();
    }
    return sInstance;
  }

  public String getExperimentName(String baseName) {
    return baseName;
  }
}
