/*
 * Gives the injector a new PlatformBasedCodecMuxer on each provide call and fetches no
 * dependencies.
 */
package com.facebook.videocodec.muxers;

import com.facebook.inject.AbstractProvider;

public final class PlatformBasedCodecMuxerAutoProvider extends AbstractProvider<PlatformBasedCodecMuxer> {
    @Override
    public Object provide() {
        return create();
    }

    public PlatformBasedCodecMuxer create() {
        return new PlatformBasedCodecMuxer();
    }
}
