package com.facebook.orca.media.picking;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.List;

/**
 * Told how a {@link PickMediaDialogFragment} ended: the media picked, or no pick; then that the
 * picker went away.
 */
public interface PickMediaDialogFragment$Listener {
  void onMediaPicked(List<MediaResource> resources);

  void onCancel();

  void onDismiss();
}
