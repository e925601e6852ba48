package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.view.View;

import com.facebook.video.player.events.RVPChromeEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

/**
 * Shows the metadata with the rest of the player's controls and hides it with them. A plugin
 * suppressed for want of a story keeps it hidden.
 */
class MetadataPlugin$ChromeEventSubscriber extends RichVideoPlayerEventSubscriber<RVPChromeEvent> {
  final MetadataPlugin plugin;

  MetadataPlugin$ChromeEventSubscriber(MetadataPlugin plugin) {
    this.plugin = plugin;
  }

  @Override
  public final Class<RVPChromeEvent> getEventClass() {
    return RVPChromeEvent.class;
  }

  @Override
  public final void onEvent(RVPChromeEvent event) {
    if (plugin.isSuppressed()) {
      return;
    }
    if (event.visible) {
      plugin.videoAnimationHelper.showView(plugin.metadataContainer, event.animationType);
    } else {
      plugin.videoAnimationHelper.hideView(plugin.metadataContainer, event.animationType, View.GONE);
    }
  }
}
