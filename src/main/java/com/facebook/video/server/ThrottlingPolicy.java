package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

/**
 * Decides how many bytes of a requested range the video server fetches now; the rest waits for
 * a later request.
 */
public interface ThrottlingPolicy {

  long getBytesToFetch(VideoServerRequestIdentifier identifier, Range range);
}
