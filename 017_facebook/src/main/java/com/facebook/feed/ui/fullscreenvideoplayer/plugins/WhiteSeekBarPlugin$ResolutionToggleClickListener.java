/*
 * Click listener for the HD toggle that requests the opposite of the plugin's current resolution
 * as a user-triggered event.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.VideoResolution;
import com.facebook.video.player.events.RVPRequestSetResolutionEvent;

class WhiteSeekBarPlugin$ResolutionToggleClickListener implements View.OnClickListener {
    final WhiteSeekBarPlugin plugin;

    private WhiteSeekBarPlugin$ResolutionToggleClickListener(WhiteSeekBarPlugin whiteSeekBarPlugin) {
        this.plugin = whiteSeekBarPlugin;
    }

    WhiteSeekBarPlugin$ResolutionToggleClickListener(WhiteSeekBarPlugin whiteSeekBarPlugin, byte b) {
        this(whiteSeekBarPlugin);
    }

    @Override
    public void onClick(View view) {
        // isHd is not changed here. The state subscriber updates it once the controller reports
        // the new resolution, so taps made before that event all request the same resolution.
        this.plugin.eventBus.post(new RVPRequestSetResolutionEvent(VideoAnalytics.EventTriggerType.BY_USER, this.plugin.isHd ? VideoResolution.STANDARD_DEFINITION : VideoResolution.HIGH_DEFINITION));
    }
}
