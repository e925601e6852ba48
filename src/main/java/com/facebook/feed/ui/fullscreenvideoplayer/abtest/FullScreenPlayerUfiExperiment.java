/*
 * Reads the experiment's parameters into a config. getInstance and the injected constructor each
 * give a new instance that holds no state.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * How the full screen player shows its feedback (UFI) row.
 */
public class FullScreenPlayerUfiExperiment
    implements QuickExperiment<FullScreenPlayerUfiExperiment$Config> {

  public static FullScreenPlayerUfiExperiment getInstance(InjectorLike injector) {
    return new FullScreenPlayerUfiExperiment();
  }

  @Inject
  public FullScreenPlayerUfiExperiment() {
  }

  @Override
  public FullScreenPlayerUfiExperiment$Config getConfig(QuickExperimentParameters parameters) {
    // A missing hide_share_button parameter reads as false, so hideShareButton stays false unless
    // the experiment sets it.
    return new FullScreenPlayerUfiExperiment$Config(
        parameters.getBoolean("hide_share_button", false));
  }
}
