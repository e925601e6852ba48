package com.facebook.photos.intent;

import android.content.Context;

import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.inject.AbstractProvider;

public final class PhotosViewIntentProviderAutoProvider extends AbstractProvider<PhotosViewIntentProvider> {
    @Override public PhotosViewIntentProvider get() {
        return create();
    }
    /**
     * Takes the Context and the DefaultUriIntentMapper from the injector and builds a new instance
     * on every call.
     */
    public PhotosViewIntentProvider create() {
        return new PhotosViewIntentProvider((getInstance(Context.class)), (getInstance(DefaultUriIntentMapper.class)));
    }
}
