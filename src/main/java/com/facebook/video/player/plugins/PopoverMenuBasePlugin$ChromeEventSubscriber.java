/*
 * Keeps the popover menu button's visibility in step with the rest of the player's controls. Each
 * RVPChromeEvent on the bus shows or hides plugin.menuButton through the plugin's animationHelper,
 * using the animation type the event carries.
 */
package com.facebook.video.player.plugins;

import android.view.View;

import com.facebook.video.player.events.RVPChromeEvent;
import com.facebook.video.player.events.RichVideoPlayerEventSubscriber;

/**
 * Shows the menu button with the rest of the player's controls and hides it with them.
 */
class PopoverMenuBasePlugin$ChromeEventSubscriber extends RichVideoPlayerEventSubscriber<RVPChromeEvent> {
  final PopoverMenuBasePlugin plugin;

  private PopoverMenuBasePlugin$ChromeEventSubscriber(PopoverMenuBasePlugin plugin) {
    this.plugin = plugin;
  }

  PopoverMenuBasePlugin$ChromeEventSubscriber(PopoverMenuBasePlugin plugin, byte b) {
    this(plugin);
  }

  @Override
  public final void onEvent(RVPChromeEvent event) {
    // A plugin whose layout has no menu button has nothing to show or hide, so the event is
    // dropped.
    if (plugin.menuButton == null) {
      return;
    }
    if (event.visible) {
      plugin.animationHelper.showView(plugin.menuButton, event.animationType);
    } else {
      // View.GONE also frees the button's space in the layout while it is hidden.
      plugin.animationHelper.hideView(plugin.menuButton, event.animationType, View.GONE);
    }
  }

  @Override
  public final Class<RVPChromeEvent> getEventClass() {
    return RVPChromeEvent.class;
  }
}
