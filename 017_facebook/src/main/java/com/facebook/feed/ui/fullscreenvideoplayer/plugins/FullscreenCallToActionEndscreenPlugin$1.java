/*
 * Handles a tap on the fullscreen endscreen's replay button. It hides the endscreen, then posts
 * four events on the owning plugin's event bus: reset the chrome to its default state, reset the
 * play icon to its default state, start playback as a user action, and log the replay.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.events.LoggingEventType;
import com.facebook.video.player.events.RVPChromeStateEvent;
import com.facebook.video.player.events.RVPChromeStateEvent$State;
import com.facebook.video.player.events.RVPPlayIconStateEvent;
import com.facebook.video.player.events.RVPPlayIconStateEvent$State;
import com.facebook.video.player.events.RVPRequestLoggingEvent;
import com.facebook.video.player.events.RVPRequestPlayingEvent;

class FullscreenCallToActionEndscreenPlugin$1 implements View.OnClickListener {
    final FullscreenCallToActionEndscreenPlugin plugin;

    FullscreenCallToActionEndscreenPlugin$1(FullscreenCallToActionEndscreenPlugin fullscreenCallToActionEndscreenPlugin) {
        this.plugin = fullscreenCallToActionEndscreenPlugin;
    }

    @Override
    public void onClick(View view) {
        // The endscreen is hidden before any event is posted. The play request is tagged BY_USER,
        // and the last event records the tap as a REPLAY_CTA logging event.
        this.plugin.hideEndscreen();
        this.plugin.eventBus.post(new RVPChromeStateEvent(RVPChromeStateEvent$State.DEFAULT));
        this.plugin.eventBus.post(new RVPPlayIconStateEvent(RVPPlayIconStateEvent$State.DEFAULT));
        this.plugin.eventBus.post(new RVPRequestPlayingEvent(VideoAnalytics.EventTriggerType.BY_USER));
        this.plugin.eventBus.post(new RVPRequestLoggingEvent(LoggingEventType.REPLAY_CTA));
    }
}
