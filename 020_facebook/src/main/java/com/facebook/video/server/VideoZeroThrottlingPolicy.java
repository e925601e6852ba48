/*
 * Throttling policy that sets no limit: it always asks for the whole buffer range's length and
 * ignores the request identifier.
 */
package com.facebook.video.server;

import com.facebook.ui.media.cache.Range;

public class VideoZeroThrottlingPolicy implements ThrottlingPolicy {
    @Override
    public long getBytesToFetch(VideoServerRequestIdentifier videoServerRequestIdentifier, Range bufferRange) {
        return bufferRange.length();
    }
}
