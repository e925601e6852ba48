/*
 * Callback the schedule footer button uses to report a tap; the controller always passes null.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

public interface ComposerScheduleFooterBarController$Listener {
  public abstract void onMediaSelected(@Nullable MediaItem mediaItem);
}
