/*
 * Turns logging requests raised in the player into calls on the owning LoggingPlugin's
 * VideoLoggingUtils, picking the call by event type: seek, replay call-to-action, entering HD or
 * leaving HD. It reads the plugin's bound VideoPlayerParams and its playback controller, so it
 * only logs while the plugin is bound.
 */
package com.facebook.video.player.plugins;

import com.facebook.content.event.FbEvent;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.player.events.LoggingEventType;
import com.facebook.video.player.events.RVPRequestLoggingEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

class LoggingPlugin$RequestLoggingEventSubscriber extends RichVideoPlayerEventSubscriber<RVPRequestLoggingEvent> {
    final LoggingPlugin plugin;

    private LoggingPlugin$RequestLoggingEventSubscriber(LoggingPlugin plugin) {
        super();
        this.plugin = plugin;
    }

    /**
     * The byte argument is ignored; LoggingPlugin creates its subscriber through this constructor.
     */
    LoggingPlugin$RequestLoggingEventSubscriber(LoggingPlugin plugin, byte b) {
        this(plugin);
    }

    public final void handleEvent(RVPRequestLoggingEvent fbEvent) {
        logRequest(fbEvent);
    }

    private void logRequest(RVPRequestLoggingEvent event) {
        // videoPlayerParams is null before onBind and after onUnbind, so requests arriving then
        // are dropped.
        if (this.plugin.videoPlayerParams != null) {
            // Each branch also requires tracking codes and a video id; when either is missing no
            // branch matches and nothing is logged, just as for any event type besides these four.
            if (event.eventType == LoggingEventType.SEEK && this.plugin.videoPlayerParams.trackingCodes != null && this.plugin.videoPlayerParams.videoId != null) {
                // A seek is logged as user-triggered, with the position before the seek, the
                // target position and the controller's last start position, plus the player type
                // and origin.
                this.plugin.videoLoggingUtils.logVideoSeek(this.plugin.videoPlayerParams.trackingCodes, this.plugin.playbackController.getPlayerType().value, VideoAnalytics.EventTriggerType.BY_USER.value, event.position, event.targetPosition, this.plugin.playbackController.getLastStartPosition(), this.plugin.videoPlayerParams.videoId, 0, this.plugin.playbackController.getPlayerOrigin(), this.plugin.videoPlayerParams.isSponsored);
            } else if (event.eventType == LoggingEventType.REPLAY_CTA && this.plugin.videoPlayerParams.trackingCodes != null && this.plugin.videoPlayerParams.videoId != null) {
                this.plugin.videoLoggingUtils.logVideoReplayed(this.plugin.videoPlayerParams.trackingCodes, this.plugin.videoPlayerParams.videoId, this.plugin.videoPlayerParams.isSponsored);
            } else if (event.eventType == LoggingEventType.ENTER_HD && this.plugin.videoPlayerParams.trackingCodes != null && this.plugin.videoPlayerParams.videoId != null) {
                // Entering and leaving HD both record the playback position at the time of the
                // request.
                this.plugin.videoLoggingUtils.logEnterHd(this.plugin.videoPlayerParams.videoId, this.plugin.videoPlayerParams.trackingCodes, event.position, this.plugin.videoPlayerParams.isSponsored);
            } else if (event.eventType == LoggingEventType.EXIT_HD && this.plugin.videoPlayerParams.trackingCodes != null && this.plugin.videoPlayerParams.videoId != null) {
                this.plugin.videoLoggingUtils.logExitHd(this.plugin.videoPlayerParams.videoId, this.plugin.videoPlayerParams.trackingCodes, event.position, this.plugin.videoPlayerParams.isSponsored);
            }
        }
    }

    public final Class<RVPRequestLoggingEvent> getEventClass() {
        return RVPRequestLoggingEvent.class;
    }
}
