package com.facebook.orca.compose;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.ui.media.attachments.MediaResource;

/**
 * Told of each finished audio clip, with the key of the thread it was recorded for.
 */
public interface AudioComposerView$Listener {

  void onAudioRecorded(MediaResource resource, ThreadKey threadKey);
}
