/*
 * Gives the injector a new FFMpegBasedVideoTrackExtractor on each provide call, passing it the
 * FbErrorReporter fetched from the injector.
 */
package com.facebook.videocodec.ffmpeg;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractProvider;

public final class FFMpegBasedVideoTrackExtractorAutoProvider extends AbstractProvider {
    @Override
    public Object provide() {
        return create();
    }

    public FFMpegBasedVideoTrackExtractor create() {
        return new FFMpegBasedVideoTrackExtractor((FbErrorReporter) getInstance(FbErrorReporter.class));
    }
}
