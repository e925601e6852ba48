/*
 * Supplies the subtitle view's clock: each call returns the current position of the plugin's
 * playback controller.
 */
package com.facebook.video.player.plugins;

import com.facebook.video.subtitles.controller.SubtitleMediaTimeProvider;

class SubtitleBasePlugin$2 implements SubtitleMediaTimeProvider {
    final SubtitleBasePlugin plugin;

    SubtitleBasePlugin$2(SubtitleBasePlugin subtitleBasePlugin) {
        this.plugin = subtitleBasePlugin;
    }

    public final int getMediaTimeMs() {
        return this.plugin.playbackController.getCurrentPosition();
    }
}
