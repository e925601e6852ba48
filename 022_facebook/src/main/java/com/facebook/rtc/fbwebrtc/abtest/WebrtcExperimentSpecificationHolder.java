/*
 * Lists the experiments this package registers with the quick experiment framework, pairing each
 * experiment name with an experiment class. The constructor builds the set once per holder, and
 * getSpecifications hands it out unchanged. getInstance builds a fresh holder, and so a fresh set,
 * each time.
 */
package com.facebook.rtc.fbwebrtc.abtest;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecification;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import javax.inject.Inject;

/**
 * Has no mutable state after construction.
 */
public class WebrtcExperimentSpecificationHolder implements QuickExperimentSpecificationHolder {
    /**
     * An ImmutableSet, so callers of getSpecifications cannot add or remove entries; Guava keeps
     * the order in which the entries were given.
     */
    private final Set<QuickExperimentSpecification> specifications;

    @Inject
    public WebrtcExperimentSpecificationHolder() {
        // Builds twenty-one specifications, each given a name through setName and a class through
        // setExperimentClass before build. A new experiment is added by appending another such
        // chain to the ImmutableSet.of arguments. ImmutableSet.of keeps only the first of any
        // entries that are equal under QuickExperimentSpecification's equals, so a duplicate chain
        // would not add a second entry.
        this.specifications = ImmutableSet.of(QuickExperimentSpecification.newBuilder().setName("android_webrtc").setExperimentClass(WebrtcExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_android_audio").setExperimentClass(WebrtcAudioOptionExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("ispx").setExperimentClass(WebrtcIspxExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("spx_isc_extn_bwe").setExperimentClass(WebrtcSpeexIsacExternalBweExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_icerestart_exp").setExperimentClass(WebrtcIceRestartExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_survey").setExperimentClass(WebrtcSurveyExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_native_survey").setExperimentClass(WebrtcNativeSurveyExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_native_survey_video").setExperimentClass(WebrtcNativeSurveyVideoExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_connection_exp").setExperimentClass(WebrtcConnectionExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_infer_answer").setExperimentClass(WebrtcInferAnswerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_thread_list").setExperimentClass(WebrtcThreadListExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_mic_attenuation_exp").setExperimentClass(WebrtcVoipMicAttenuationExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_android_videoparams").setExperimentClass(WebrtcVideoStartParamsExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("webrtc_video_prompt_experiment").setExperimentClass(WebrtcVideoPromptExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_warning_dialog").setExperimentClass(RtcWarningDialogExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_call_button_universe").setExperimentClass(RtcCallButtonIconExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_quick_cancel_call_experiment").setExperimentClass(RtcCancelCallExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("rtc_swipe_answer_universe").setExperimentClass(SwipeAnswerExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voicemail_universe").setExperimentClass(VoicemailExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("voip_audio_mode").setExperimentClass(WebrtcAudioModeExperiment.class).build(), QuickExperimentSpecification.newBuilder().setName("webrtc_android_echo").setExperimentClass(WebrtcEchoExperiment.class).build());
    }

    /**
     * Not cached: each call runs the constructor and rebuilds all twenty-one specifications. The
     * injector is ignored.
     */
    public static WebrtcExperimentSpecificationHolder getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    private static WebrtcExperimentSpecificationHolder createInstance(InjectorLike injector) {
        return new WebrtcExperimentSpecificationHolder();
    }

    /**
     * Returns the same set object on every call to this holder.
     */
    @Override
    public Set<QuickExperimentSpecification> getSpecifications() {
        return this.specifications;
    }
}
