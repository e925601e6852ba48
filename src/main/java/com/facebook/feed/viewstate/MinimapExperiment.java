package com.facebook.feed.viewstate;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Parses the feed minimap config: whether the minimap shows. Off unless the experiment turns it
 * on.
 */
public class MinimapExperiment implements QuickExperiment<MinimapExperiment$Config> {

  public static MinimapExperiment getInstance(InjectorLike injector) {
    return new MinimapExperiment();
  }

  @Inject
  public MinimapExperiment() {
  }

  @Override
  public MinimapExperiment$Config getConfig(QuickExperimentParameters params) {
    return new MinimapExperiment$Config(params.getBoolean("enabled", false));
  }
}
