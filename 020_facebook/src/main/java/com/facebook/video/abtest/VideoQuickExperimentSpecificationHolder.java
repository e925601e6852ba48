/*
 * Gathers the specifications for thirteen video experiments into a single immutable set. Each
 * specification is built by giving it a name and binding it to an experiment class.
 * getSpecifications returns that same set for the lifetime of the holder. getInstance creates a
 * new holder on each call, so each holder builds its own copy of the set.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

public class VideoQuickExperimentSpecificationHolder
  implements QuickExperimentSpecificationHolder
{
  /**
   * Every entry pairs a name with a class through the same builder chain. For example,
   * video_prefetch_fb4a maps to VideoPrefetchExperiment and android_video_pivot_channel maps to
   * VideoPivotChannelExperiment. ImmutableSet.of keeps insertion order and drops equal elements.
   * Adding an experiment means appending another built specification to this argument list.
   */
  private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("video_inline").setExperimentClass(InlineVideoPlayerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_use_fb_network").setExperimentClass(UseFbNetworkStackExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_use_new_api").setExperimentClass(NewVideoApiIntegrationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_prefetch_fb4a").setExperimentClass(VideoPrefetchExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_android_buffer_manager_universe").setExperimentClass(VideoBufferManagerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_vp9").setExperimentClass(VideoCodecVP9Experiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_inline_pivots_new_design_android").setExperimentClass(VideoInlinePivotsRedesignExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_pivot_channel").setExperimentClass(VideoPivotChannelExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_android_autoplay_if_cached").setExperimentClass(AutoplayControlByCacheExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_autoplay_settings_migration").setExperimentClass(AutoplaySettingsMigrationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("power_saving_autoplay").setExperimentClass(DisableAutoplayOnPowerSavingExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_dr_format_exp2_v35").setExperimentClass(VideoDirectResponseCTAButtonExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_v35").setExperimentClass(VideoNewPlayerExperiment.class).build());

  private static VideoQuickExperimentSpecificationHolder createInstance(InjectorLike injector)
  {
    return new VideoQuickExperimentSpecificationHolder();
  }

  public static VideoQuickExperimentSpecificationHolder getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  @Inject
  public VideoQuickExperimentSpecificationHolder() {}

  /**
   * Returns the stored set itself rather than a copy. Because the set is immutable, it cannot be
   * changed through this reference.
   */
  public Set<QuickExperimentSpecification> getSpecifications()
  {
    return this.specifications;
  }
}
