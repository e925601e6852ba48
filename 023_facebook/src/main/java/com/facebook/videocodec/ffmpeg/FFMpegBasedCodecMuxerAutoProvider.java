/*
 * Gives the injector a new FFMpegBasedCodecMuxer on each provide call and fetches no dependencies.
 */
package com.facebook.videocodec.ffmpeg;

import com.facebook.inject.AbstractProvider;

public final class FFMpegBasedCodecMuxerAutoProvider extends AbstractProvider<FFMpegBasedCodecMuxer> {
    @Override
    public Object provide() {
        return create();
    }

    public FFMpegBasedCodecMuxer create() {
        return new FFMpegBasedCodecMuxer();
    }
}
