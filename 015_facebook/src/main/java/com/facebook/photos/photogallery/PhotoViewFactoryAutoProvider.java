/*
 * Builds a new PhotoViewFactory on each provide() call from the Context bound in the injector.
 */
package com.facebook.photos.photogallery;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class PhotoViewFactoryAutoProvider extends AbstractProvider<PhotoViewFactory> {
    @Override
    public Object provide() {
        return createInstance();
    }

    public PhotoViewFactory createInstance() {
        return new PhotoViewFactory(getInstance(Context.class));
    }
}
