/*
 * Declares the fixed set of gatekeeper names that the compose feature reports through
 * GatekeeperSetProvider. getInstance goes through createInstance, which ignores the injector and
 * builds a new provider on every call, so nothing is cached.
 */
package com.facebook.orca.compose;

import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

public class ComposeGatekeeperSetProvider implements GatekeeperSetProvider {
    private static ComposeGatekeeperSetProvider createInstance(InjectorLike injectorLike) {
        return new ComposeGatekeeperSetProvider();
    }

    public static ComposeGatekeeperSetProvider getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public ComposeGatekeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        // Guava's six-argument-plus-varargs overload takes six names directly and the other ten in
        // the array, for 16 distinct names; any duplicate would be dropped and first-seen order is
        // kept.
        return ImmutableSet.of("messenger_disable_sends_android", "messenger_send_video_android",
                "messenger_send_video_android_v7", "messenger_transcode_video_android_v7",
                "messenger_use_camera_roll_android", "messenger_composer_android_2_lines_adaptive_headrm",
                new String[]{"messenger_composer_android_2_line_adapt_always",
                "messenger_composer_android_2_line_actions_on_top", "messenger_composer_android_1_line_with_actions",
                "messenger_quickcam_video_android", "messenger_android_quickcam_fullscreen",
                "messenger_sticker_reply_hint_android", "messenger_android_hot_like_nux", "messenger_android_video_nux",
                "messenger_quickcam_android", "android_messenger_extensible_composer_v1"});
    }
}
