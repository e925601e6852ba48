/*
 * Holds the one thumbnail decoding sequence definition and a lazily created no-op sequence of the
 * same type.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.sequencelogger.NoOpSequence;

public class ThumbnailSourceSequences {
    private static NoOpSequence<ThumbnailSourceSequences$ThumbnailDecodingSequence> noOpSequence;
    public static final ThumbnailSourceSequences$ThumbnailDecodingSequence THUMBNAIL_DECODING_SEQUENCE = new ThumbnailSourceSequences$ThumbnailDecodingSequence();

    public static NoOpSequence<ThumbnailSourceSequences$ThumbnailDecodingSequence> getNoOpSequence() {
        // The first call creates the no-op sequence; later calls return that same object.
        if (noOpSequence == null) {
            noOpSequence = new NoOpSequence();
        }
        return noOpSequence;
    }
}
