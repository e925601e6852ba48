/*
 * Turns experiment parameters into a play count Config. getConfig delegates to buildConfig, which
 * reads four position strings by key and passes them to the Config constructor in the order that
 * constructor expects. getInstance returns a new object on each call, and getLazy returns a Lazy
 * built around the injector.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.data.QuickExperimentParameters;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import javax.inject.Inject;

public class VideoPlayCountExperiment
  implements QuickExperiment<VideoPlayCountExperiment$Config>
{
  private static VideoPlayCountExperiment createInstance(InjectorLike injector)
  {
    return new VideoPlayCountExperiment();
  }

  public static VideoPlayCountExperiment getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  /**
   * Returns a Lazy wrapper around the injector instead of an instance, so nothing is constructed
   * by this call itself.
   */
  public static Lazy<VideoPlayCountExperiment> getLazy(InjectorLike injector)
  {
    return new Lazy_VideoPlayCountExperiment__com_facebook_video_abtest_VideoPlayCountExperiment__INJECTED_BY_TemplateInjector(injector);
  }

  @Override
  public VideoPlayCountExperiment$Config getConfig(QuickExperimentParameters parameters)
  {
    return buildConfig(parameters);
  }

  @Inject
  public VideoPlayCountExperiment() {}

  public VideoPlayCountExperiment$Config buildConfig(QuickExperimentParameters parameters)
  {
    // Each key is read with a DISABLED enum value passed as its default. The four strings are then
    // passed by position, so swapping two locals would silently swap two placements in the Config.
    String blingBarPosition = parameters.getString("bling_bar_play_count_position", VideoPlayCountExperiment$BlingBarPlayCountPosition.DISABLED.value);
    String fullScreenPosition = parameters.getString("full_screen_video_play_count_position", VideoPlayCountExperiment$BlingBarPlayCountPosition.DISABLED.value);
    String nestedVideoStoryPosition = parameters.getString("nested_video_story_position", VideoPlayCountExperiment$NestedVideoStoryCountPosition.DISABLED.value);
    String permalinkPosition = parameters.getString("permalink_play_count_position", VideoPlayCountExperiment$PermalinkPlayCountPosition.DISABLED.value);
    return new VideoPlayCountExperiment$Config(blingBarPosition, fullScreenPosition, nestedVideoStoryPosition, permalinkPosition);
  }
}
