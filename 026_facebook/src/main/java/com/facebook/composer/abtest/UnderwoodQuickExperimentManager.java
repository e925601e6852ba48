/*
 * Gates the Underwood experiment and exposes its decoded settings. The constructor fetches the
 * config from the controller once and decides from screen metrics whether the device is a tablet;
 * the getters afterwards read that stored config. isEnabled returns false on tablets without
 * logging exposure, otherwise logs exposure and returns the config's enabled flag.
 */
package com.facebook.composer.abtest;

import com.facebook.inject.InjectorLike;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UnderwoodQuickExperimentManager {

  private final UnderwoodQuickExperiment experiment;
  private final QuickExperimentController controller;
  private final UnderwoodQuickExperiment$Config config;
  private final boolean isTablet;

  private static UnderwoodQuickExperimentManager sInstance;
  private static InjectorLike sInstanceInjector;

  /**
   * The one instance of the application injector (a singleton).
   */
  public static UnderwoodQuickExperimentManager getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (UnderwoodQuickExperimentManager.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new UnderwoodQuickExperimentManager(
          applicationInjector.getInstance(QuickExperimentController.class),
          applicationInjector.getInstance(UnderwoodQuickExperiment.class),
          applicationInjector.getInstance(Resources.class));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  @Inject
  public UnderwoodQuickExperimentManager(
      QuickExperimentController controller,
      UnderwoodQuickExperiment experiment,
      Resources resources) {
    this.controller = controller;
    this.experiment = experiment;
    // Fetched once and kept; the getters below read this stored object instead of asking the
    // controller again.
    this.config = this.controller.getConfig(this.experiment);

    // Screens whose smaller side exceeds 600dp count as tablets
    DisplayMetrics metrics = resources.getDisplayMetrics();

    // Pixels divided by density give dp; for example 1080 by 1920 pixels at density 3.0 is 360 by
    // 640 dp.
    float minWidth = metrics.widthPixels / metrics.density;
    float minHeight = metrics.heightPixels / metrics.density;

    // The smaller side decides, so rotation does not matter: 360 dp is a phone, while 800 by 1280
    // pixels at density 1.0 gives 800 dp, a tablet.
    this.isTablet = Math.min(minWidth, minHeight) > 600;
  }

  public boolean isEnabled() {
    // Tablets return before the exposure is logged, so they are never counted in the experiment.
    if (isTablet) {
      return false;
    }

    controller.logExposure(experiment);

    return config.enabled;
  }

  public UnderwoodQuickExperiment$AutoOrderPolicy getAutoOrderPolicy() {
    return config.autoOrderPolicy;
  }

  public boolean isCompactMode() {
    return config.compactMode;
  }

  public int getLimit() {
    return config.limit;
  }

  public boolean isFlagEnabled() {
    return config.flagEnabled;
  }

  /** Whether the experiment's values for this user are in the local cache yet. */
  public boolean isCached() {
    return controller.getExperimentInfo(experiment) != null;
  }

  public boolean isHintShown() {
    return config.hintShown;
  }

  public boolean isMoreTextEnabled() {
    return config.moreTextEnabled;
  }

  public boolean isMoreTextForAnyOrientationEnabled() {
    return config.moreTextForAnyOrientation;
  }

}
