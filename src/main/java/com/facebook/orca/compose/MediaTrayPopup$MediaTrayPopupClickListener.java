package com.facebook.orca.compose;

import com.facebook.ui.media.attachments.MediaResource;

/**
 * What the user does in the media tray: tap an item, send or remove it, or open the gallery.
 */
public interface MediaTrayPopup$MediaTrayPopupClickListener {
  void onMediaClicked(MediaResource mediaResource);

  default void onMediaSendClicked(MediaResource mediaResource) {
  }

  default void onMediaRemoved(MediaResource mediaResource) {
  }

  void onGalleryClicked();
}
