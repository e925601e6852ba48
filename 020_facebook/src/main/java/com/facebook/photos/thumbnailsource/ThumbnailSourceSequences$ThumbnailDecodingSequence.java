/*
 * Defines the thumbnail decoding sequence for the sequence logger, naming it and listing the
 * ThumbnailSource class name as its single entry.
 */
package com.facebook.photos.thumbnailsource;

import com.facebook.sequencelogger.AbstractSequenceDefinition;
import com.google.common.collect.ImmutableSet;

public final class ThumbnailSourceSequences$ThumbnailDecodingSequence extends AbstractSequenceDefinition {
    ThumbnailSourceSequences$ThumbnailDecodingSequence() {
        super("ThumbnailDecodingSequence", false, ImmutableSet.of(ThumbnailSource.class.getName()));
    }
}
