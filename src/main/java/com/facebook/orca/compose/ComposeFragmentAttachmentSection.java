package com.facebook.orca.compose;

import com.facebook.orca.media.picking.PickMediaSource;

/**
 * The row of attachment buttons under the composer: the gallery, the camera and image search
 * (each added once), and the audio recorder (shown and hidden as recording becomes possible).
 * Taps go to the listener.
 */
public interface ComposeFragmentAttachmentSection {

  /** Hears the taps on the buttons. */
  interface Listener {
    void onMediaSourceClicked(PickMediaSource mediaSource);

    void onAudioRecordClicked();
  }

  void addGalleryButton();

  void addCameraButton();

  void addSearchButton();

  void showAudioButton();

  void hideAudioButton();

  void setListener(Listener listener);
}
