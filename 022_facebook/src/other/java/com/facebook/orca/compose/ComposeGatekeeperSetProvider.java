/*
 * Reports a fixed set of seventeen gatekeeper names for the compose code. getInstance builds a
 * new, stateless object on every call. getGatekeepers returns a Guava ImmutableSet, which iterates
 * in the order the names are listed.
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
        return ComposeGatekeeperSetProvider.createInstance(injectorLike);
    }

    @Inject
    public ComposeGatekeeperSetProvider() {
    }

    public ImmutableSet<String> getGatekeepers() {
        // The names are plain string literals, so a misspelled or duplicated name is not caught at
        // compile time; a duplicate would be dropped from the set.
        return ImmutableSet.of("messenger_send_video_android", "messenger_send_video_android_v7", "messenger_transcode_video_android_v7", "messenger_use_camera_roll_android", "messenger_composer_android_2_lines_adaptive_headrm", "messenger_composer_android_2_line_adapt_always", "messenger_composer_android_2_line_actions_on_top", "messenger_composer_android_1_line_with_actions", "messenger_quickcam_video_android", "messenger_android_quickcam_fullscreen", "messenger_sticker_reply_hint_android", "messenger_android_hot_like_nux", "messenger_android_video_nux", "messenger_quickcam_android", "android_messenger_extensible_composer_v1", "messenger_android_gb_video_whitelist", "messenger_android_quickcam_cropped_whitelist");
    }
}
