/*
 * Injection provider whose get() and create() each construct a new SubtitleAdapterFactory, taking
 * its handler-thread factory from the injector.
 */
package com.facebook.video.subtitles;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.inject.AbstractProvider;

public final class SubtitleAdapterFactoryAutoProvider extends AbstractProvider<SubtitleAdapterFactory> {
    @Override
    public SubtitleAdapterFactory get() {
        return create();
    }

    public SubtitleAdapterFactory create() {
        return new SubtitleAdapterFactory((FbHandlerThreadFactory) getInstance(FbHandlerThreadFactory.class));
    }
}
