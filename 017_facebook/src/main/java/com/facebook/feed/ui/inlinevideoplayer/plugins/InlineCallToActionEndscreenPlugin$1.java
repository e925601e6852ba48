/*
 * Replay button handler for the inline call-to-action end screen. It hides the end screen, puts
 * the chrome and play icon back to their default state, logs a replay event, and then calls any
 * extra listener.
 */
package com.facebook.feed.ui.inlinevideoplayer.plugins;

import android.view.View;

import com.facebook.video.player.events.LoggingEventType;
import com.facebook.video.player.events.RVPChromeStateEvent;
import com.facebook.video.player.events.RVPChromeStateEvent$State;
import com.facebook.video.player.events.RVPPlayIconStateEvent;
import com.facebook.video.player.events.RVPPlayIconStateEvent$State;
import com.facebook.video.player.events.RVPRequestLoggingEvent;

class InlineCallToActionEndscreenPlugin$1 implements View.OnClickListener {
    final InlineCallToActionEndscreenPlugin plugin;

    InlineCallToActionEndscreenPlugin$1(InlineCallToActionEndscreenPlugin inlineCallToActionEndscreenPlugin) {
        this.plugin = inlineCallToActionEndscreenPlugin;
    }

    @Override
    public void onClick(View view) {
        this.plugin.hideEndscreen();
        // These events go out on the plugin's event bus before the extra listener runs, so player
        // state is already back to default when it is called.
        this.plugin.eventBus.post(new RVPChromeStateEvent(RVPChromeStateEvent$State.DEFAULT));
        this.plugin.eventBus.post(new RVPPlayIconStateEvent(RVPPlayIconStateEvent$State.DEFAULT));
        this.plugin.eventBus.post(new RVPRequestLoggingEvent(LoggingEventType.REPLAY_CTA));
        // The extra listener is optional: it is null until set and null again after reset.
        if (this.plugin.additionalReplayButtonListener != null) {
            this.plugin.additionalReplayButtonListener.onClick(view);
        }
    }
}
