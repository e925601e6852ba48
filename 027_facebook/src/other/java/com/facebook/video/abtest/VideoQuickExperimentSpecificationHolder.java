/*
 * Registers the video quick experiments by pairing each experiment name with the class that
 * supplies its config, and hands the whole set to the experiment registry through
 * getSpecifications. Each instance builds its own immutable set once when it is constructed, and
 * getInstance creates a new instance on every call.
 */
package com.facebook.video.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class VideoQuickExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Holds nineteen name-to-class pairs in a Guava ImmutableSet, which keeps this insertion
     * order. Four classes share the name "android_video_v35" (NewVideoApiIntegrationExperiment,
     * VideoPivotChannelExperiment, VideoExoplayerExperiment and VideoNewPlayerExperiment), so one
     * experiment drives several configs. The names registered for VideoNewPlayerExperiment and
     * VideoInlinePivotsRedesignExperiment match what their getExperimentName methods return.
     * "android_video_prefetch" is also the name of VideoPrefetchXConfig, but that one is an
     * XConfig rather than a quick experiment.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_video_use_fb_network_v31").setExperimentClass(UseFbNetworkStackExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_cache_config").setExperimentClass(VideoCacheConfigExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_v35").setExperimentClass(NewVideoApiIntegrationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_prefetch").setExperimentClass(VideoPrefetchExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_android_buffer_manager_universe").setExperimentClass(VideoBufferManagerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_vp9").setExperimentClass(VideoCodecVP9Experiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_inline_pivots_new_design_android").setExperimentClass(VideoInlinePivotsRedesignExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_v35").setExperimentClass(VideoPivotChannelExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_dash").setExperimentClass(VideoDashExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_v35").setExperimentClass(VideoExoplayerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_android_client_state_machine").setExperimentClass(VideoStateMachineExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_v35").setExperimentClass(VideoNewPlayerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("power_saving_autoplay").setExperimentClass(DisableAutoplayOnPowerSavingExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("data_sensitive_universe").setExperimentClass(InlinePlayerDisplayDurationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_autoplay_settings_migration").setExperimentClass(AutoplaySettingsMigrationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_android_autoplay_if_cached").setExperimentClass(AutoplayControlByCacheExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_dr_format_exp2_v35").setExperimentClass(VideoDirectResponseCTAButtonExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_dr_format_exp4_v35").setExperimentClass(VideoDirectResponsePausescreenExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("android_video_dr_format_exp5_v35").setExperimentClass(VideoDirectResponseCTAEndScreenRedesignExperiment.class).build());

    public static VideoQuickExperimentSpecificationHolder getInstance() {
        return create();
    }

    private static VideoQuickExperimentSpecificationHolder create() {
        return new VideoQuickExperimentSpecificationHolder();
    }

    @Inject
    public VideoQuickExperimentSpecificationHolder() {
    }

    @Override // com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder
    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        // Returns the same immutable set on each call, so callers cannot change the registrations.
        return this.specifications;
    }
}
