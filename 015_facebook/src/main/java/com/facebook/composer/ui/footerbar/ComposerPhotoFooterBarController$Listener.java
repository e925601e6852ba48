/*
 * Callback a footer controller uses to report a media pick; the item may be null.
 */
package com.facebook.composer.ui.footerbar;

import com.facebook.ipc.media.MediaItem;

import javax.annotation.Nullable;

public interface ComposerPhotoFooterBarController$Listener {
  void onMediaSelected(@Nullable MediaItem mediaItem);
}
