/*
 * Reads the unseen-fringing experiment config once and serves its enabled flag, fade duration and
 * update style from that cached copy. The first getConfig call prepares the experiment with the
 * quick experiment controller, then fetches its config. Later calls reuse the cached result.
 * getInstance builds a new controller on each call, so the cache lasts only as long as one
 * instance.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class UnseenFringingQuickExperimentController {
  private final UnseenFringingExperiment experiment;
  private final QuickExperimentController quickExperimentController;
  private UnseenFringingExperiment$Config cachedConfig;

  private static UnseenFringingQuickExperimentController createInstance(InjectorLike injector) {
    return new UnseenFringingQuickExperimentController(UnseenFringingExperiment
            .getInstance(injector),
        injector.getInstance(QuickExperimentController.class));
  }

  @Inject
  public UnseenFringingQuickExperimentController(UnseenFringingExperiment experiment,
      QuickExperimentController quickExperimentController) {
    this.experiment = experiment;
    this.quickExperimentController = quickExperimentController;
  }

  public static UnseenFringingQuickExperimentController getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public UnseenFringingExperiment$Config getConfig() {
    // If the quick experiment controller returns a null config, the next call prepares and fetches
    // again.
    if (cachedConfig == null) {
      quickExperimentController.prepareExperiment(experiment);
      cachedConfig = quickExperimentController.getConfig(experiment);
    }
    return cachedConfig;
  }

  public boolean isEnabled() {
    return getConfig().enabled;
  }

  public int getFadeAnimationDuration() {
    return getConfig().fadeAnimationDuration;
  }

  public UnseenFringingExperiment$UpdateStyle getUpdateStyle() {
    return getConfig().updateStyle;
  }
}
