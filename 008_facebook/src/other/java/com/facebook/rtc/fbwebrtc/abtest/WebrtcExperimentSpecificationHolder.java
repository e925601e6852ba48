/*
 * Lists the quick experiment specifications for the WebRTC and RTC experiments, pairing each
 * experiment name with the class that implements it. The set is built once per holder object when
 * it is constructed, and getSpecifications returns that same immutable set on every call.
 * getInstance creates a new holder, and so a new set, each time it is called.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class WebrtcExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * Twenty-two specifications, each built from a name and an experiment class. For the
     * experiment classes shown in this package the name equals the string their getName returns,
     * for example rtc_callee_frontload_ice for RtcCalleeFrontloadIceExperiment and android_webrtc
     * for WebrtcExperiment, so renaming an experiment means changing both places. ImmutableSet
     * keeps insertion order when iterated, so entries come back in the order listed here. A new
     * experiment is added by appending another builder chain to this call.
     */
    private final ImmutableSet<QuickExperimentSpecification> specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_webrtc").setExperimentClass(WebrtcExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("ispx_var_m29").setExperimentClass(WebrtcIspxVariantsExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_survey").setExperimentClass(WebrtcSurveyExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_native_survey").setExperimentClass(WebrtcNativeSurveyExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_native_survey_video").setExperimentClass(WebrtcNativeSurveyVideoExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("webrtc_android_echo").setExperimentClass(WebrtcEchoExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_audio_mode").setExperimentClass(WebrtcAudioModeExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_callee_start_playout_delay_exp").setExperimentClass(WebrtcVoipCalleeStartPlayoutDelayExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_sw_ns_mode_exp").setExperimentClass(WebrtcVoipSwNSModeExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_sw_agc_exp").setExperimentClass(WebrtcVoipSwAGCExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_should_use_hw_ns_exp").setExperimentClass(WebrtcVoipShouldUseHwNSExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_should_use_jni_audio_exp").setExperimentClass(WebrtcVoipShouldUseJNIAudioExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_android_videoparams").setExperimentClass(WebrtcVideoStartParamsExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("video_control").setExperimentClass(WebrtcVideoControlParamsExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_swipe_answer_universe").setExperimentClass(SwipeAnswerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voicemail_universe").setExperimentClass(VoicemailExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_call_button_universe").setExperimentClass(RtcCallButtonIconExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_fec_enable").setExperimentClass(WebrtcVideoFECEnableExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_android_audio_system_restart_exp").setExperimentClass(WebrtcVoipAndroidAudioRestartExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_quick_cancel_call_experiment").setExperimentClass(RtcCancelCallExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_enable_media_codec_decoder").setExperimentClass(WebrtcVideoEnableMediaCodecDecoderExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_callee_frontload_ice").setExperimentClass(RtcCalleeFrontloadIceExperiment.class).build());

    private static WebrtcExperimentSpecificationHolder createInstance() {
        return new WebrtcExperimentSpecificationHolder();
    }

    @Inject
    public WebrtcExperimentSpecificationHolder() {
    }

    /**
     * Unlike the singleton experiments, no instance is cached, so each call builds the full
     * specification set again.
     */
    public static WebrtcExperimentSpecificationHolder getInstance() {
        return createInstance();
    }

    public final ImmutableSet<QuickExperimentSpecification> getSpecifications() {
        // Returned directly without copying; callers cannot change it because ImmutableSet rejects
        // modification.
        return this.specifications;
    }
}
