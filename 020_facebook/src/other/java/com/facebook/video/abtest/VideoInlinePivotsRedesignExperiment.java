/*
 * Builds the inline pivots redesign Config from experiment parameters; getConfig only delegates to
 * buildConfig.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;

import javax.inject.Inject;

public class VideoInlinePivotsRedesignExperiment
  implements QuickExperiment<VideoInlinePivotsRedesignExperiment$Config>
{
  @Override
  public VideoInlinePivotsRedesignExperiment$Config getConfig(QuickExperimentParameters parameters)
  {
    return buildConfig(parameters);
  }

  @Inject
  public VideoInlinePivotsRedesignExperiment() {}

  public VideoInlinePivotsRedesignExperiment$Config buildConfig(QuickExperimentParameters parameters)
  {
    // Only a thumbnail_size equal to Small in any letter case, such as small or SMALL, picks
    // Size.Small. Every other value, including the Default fallback, picks Size.Default.
    // like_button_enabled is read with false as its default.
    return new VideoInlinePivotsRedesignExperiment$Config(parameters.getString("thumbnail_size", "Default")
      .equalsIgnoreCase("Small") ? VideoInlinePivotsRedesignExperiment$Size.Small : VideoInlinePivotsRedesignExperiment$Size.Default, parameters.getBoolean("like_button_enabled", false));
  }
}
