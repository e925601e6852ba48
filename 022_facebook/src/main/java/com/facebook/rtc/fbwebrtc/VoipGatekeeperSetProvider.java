/*
 * Supplies the fixed set of gatekeeper names used by the VoIP and RTC code, as a
 * GatekeeperSetProvider. It keeps no state: getInstance ignores its injector and builds a new
 * provider on every call, and getGatekeepers returns the same names each time.
 */
package com.facebook.rtc.fbwebrtc;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class VoipGatekeeperSetProvider implements GatekeeperSetProvider {
    @Inject
    public VoipGatekeeperSetProvider() {
    }

    /**
     * ImmutableSet.of keeps the listed order when iterated and drops any duplicates; callers
     * cannot modify the returned set.
     */
    public ImmutableSet<String> getGatekeepers() {
        return ImmutableSet.of("messenger_voip_android", "messenger_voip_p2p_disabled", "messenger_voip_enable_quickresponse", "voip_wifi_calling_only", "voip_use_push_service_manager_android_v2", "messenger_voip_enable_icerestart", "voip_audio_mode_normal_android", "voip_audio_mode_in_call_android", "voip_audio_mode_in_communication_android", "voip_adaptive_isac", "voip_enable_people_tab", "voip_enable_auditory_feedback", "voip_audio_speaker_on", "voip_disable_hardware_ec_android", "voip_set_prune_level", "voip_device_supports_isac_swb", "voip_should_enable_hw_ec", "voip_should_enable_hw_agc", "voip_automated_test", "voip_fail_connection_fast", "voip_use_phased_allocation", "voip_defer_logs_upload", "voip_dscp_for_voice", "voip_enabled_deep_linking", "voip_fb4a_diode_promo", "voip_codec_speex", "voip_codec_isac_speex", "voip_enable_interop", "voip_collect_debug_log", "voip_webrtc_ns_lafns", "messenger_voip_enable_voice_clips", "rtc_client_send_thrift", "voip_webrtc_receive_lafns", "voip_webrtc_mic_level_boost", "voip_use_jni_audio_android", "voip_enable_video", "rtc_video_camera_facing");
    }

    private static VoipGatekeeperSetProvider createInstance(InjectorLike injectorLike) {
        return new VoipGatekeeperSetProvider();
    }

    public static VoipGatekeeperSetProvider getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
