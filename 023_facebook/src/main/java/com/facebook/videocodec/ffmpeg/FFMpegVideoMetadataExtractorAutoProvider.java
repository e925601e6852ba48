/*
 * Gives the injector a new FFMpegVideoMetadataExtractor on each provide call, built with the
 * BackingFileResolver fetched from the injector.
 */
package com.facebook.videocodec.ffmpeg;

import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.inject.AbstractProvider;

public final class FFMpegVideoMetadataExtractorAutoProvider extends AbstractProvider<FFMpegVideoMetadataExtractor> {
    @Override
    public Object provide() {
        return create();
    }

    public FFMpegVideoMetadataExtractor create() {
        return new FFMpegVideoMetadataExtractor(getInstance(BackingFileResolver.class));
    }
}
