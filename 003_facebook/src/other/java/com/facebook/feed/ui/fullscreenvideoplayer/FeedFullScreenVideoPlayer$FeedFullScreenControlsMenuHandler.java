/*
 * Builds and shows the popover for the full-screen player's controls menu button. It always has a
 * hide-story item with a cross icon, and adds an HD item when the player's hdConfig is enabled.
 * When a dialog-shown listener is set, it is notified before the popover appears and a dismiss
 * listener is attached. isDialogShown asks that listener and reports false when none is set.
 */
package com.facebook.feed.ui.fullscreenvideoplayer;

import android.view.View;

import com.facebook.R;
import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.fbui.popover.PopoverMenuWindow;
import com.facebook.video.player.FullScreenVideoControl;

public class FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler
    implements FullScreenVideoControl.ControlsMenuHandler {

  final FeedFullScreenVideoPlayer player;

  String title;
  FeedFullScreenVideoDialogShownListener dialogShownListener;

  public FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler(
      FeedFullScreenVideoPlayer player) {
    this.player = player;
  }

  public final void setDialogShownListener(FeedFullScreenVideoDialogShownListener dialogShownListener) {
    this.dialogShownListener = dialogShownListener;
  }

  public final void onMenuButtonClicked(View v) {
    final PopoverMenuWindow popoverMenuWindow = new PopoverMenuWindow(player.getContext());
    final PopoverMenu menu = popoverMenuWindow.getMenu();
    menu.add(1, 0, R.string.feed_hide_story).setIcon(R.drawable.fbui_menu_cross_dark_grey_l);

    if (player.hdConfig.enabled) {
      menu.add(2, 0, R.string.video_hd_enable);
    }

    popoverMenuWindow.setOnMenuItemClickListener(
    new FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler$1(this));

    // With no listener, no dismiss listener is attached and nothing is notified, so isDialogShown
    // returns false for this popover.
    if (dialogShownListener != null) {
      popoverMenuWindow.setOnDismissListener(
      new FeedFullScreenVideoPlayer$FeedFullScreenControlsMenuHandler$2(this));

      dialogShownListener.onDialogShown();
    }

    popoverMenuWindow.show(v);
  }

  public final void setTitle(String str) {
    this.title = str;
  }

  public final boolean isDialogShown() {
    return dialogShownListener != null ? dialogShownListener.isDialogShown() : false;
  }
}
