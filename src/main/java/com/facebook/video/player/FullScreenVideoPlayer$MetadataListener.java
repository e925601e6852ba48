package com.facebook.video.player;

import android.os.Bundle;

/**
 * Hears the prepared video's duration and size (keys of FullScreenVideoPlayer$FsVideoView).
 */
public interface FullScreenVideoPlayer$MetadataListener {
  void onMetadata(Bundle metadata);
}
