/*
 * Turns quick experiment parameters into an unseen-fringing config. It reads an enabled flag
 * defaulting to false, a fade duration defaulting to 0, and an update style read by name that
 * defaults to ON_VIEWPORT_EXIT.
 */
package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class UnseenFringingExperiment implements QuickExperiment<UnseenFringingExperiment$Config> {

  private static UnseenFringingExperiment createInstance(InjectorLike injector) {
    return new UnseenFringingExperiment();
  }

  /**
   * Each call returns a new instance; the injector is not used.
   */
  public static UnseenFringingExperiment getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public UnseenFringingExperiment() {}

  @Override
  public UnseenFringingExperiment$Config getConfig(QuickExperimentParameters params) {
    boolean enabled = params.getBoolean("enabled", false);
    int fadeDuration = params.getInt("fade_animation_duration", 0);
    String updateStyleString = params.getString("update_style", UnseenFringingExperiment$UpdateStyle.ON_VIEWPORT_EXIT.name);
    // ON_VIEWPORT_EXIT serves both as the default when the parameter is missing and as the
    // fallback argument to fromName.
    UnseenFringingExperiment$UpdateStyle updateStyle = UnseenFringingExperiment$UpdateStyle.fromName(updateStyleString,
            UnseenFringingExperiment$UpdateStyle.ON_VIEWPORT_EXIT);
    return new UnseenFringingExperiment$Config(enabled, fadeDuration, updateStyle);
  }
}
