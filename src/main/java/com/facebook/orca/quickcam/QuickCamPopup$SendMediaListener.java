package com.facebook.orca.quickcam;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;

/**
 * Takes a captured photo or video for sending to the thread it was taken in.
 */
public interface QuickCamPopup$SendMediaListener {
  void sendMedia(MediaResource resource, ThreadKey threadKey);
}
