/*
 * Provides IMediaPickerPostMediaListener for injection; both provideListener and get return null,
 * so injection yields no listener.
 */
package com.facebook.messaging.media.mediapicker;

import com.facebook.inject.AbstractProvider;

public final class IMediaPickerPostMediaListenerMethodAutoProvider extends AbstractProvider<IMediaPickerPostMediaListener> {
    public static IMediaPickerPostMediaListener provideListener() {
        return null;
    }

    @Override
    public final IMediaPickerPostMediaListener get() {
        return null;
    }
}
