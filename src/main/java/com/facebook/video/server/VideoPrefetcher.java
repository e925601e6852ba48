package com.facebook.video.server;

import android.net.Uri;

/**
 * Fetches the start of videos into the video cache before they are played. Prefetching waits
 * while paused, so it does not compete with a video that is playing.
 */
public interface VideoPrefetcher {

  void prefetch(Uri... uris);

  void pause();

  void resume();
}
