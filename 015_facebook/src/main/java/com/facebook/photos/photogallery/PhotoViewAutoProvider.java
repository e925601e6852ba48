/*
 * Injects a PhotoView by giving it the injector's CachedDrawableProvider. equals treats every
 * instance of this provider as equal.
 */
package com.facebook.photos.photogallery;

import com.facebook.inject.AbstractComponentProvider;
import com.facebook.photos.base.util.CachedDrawableProvider;

public final class PhotoViewAutoProvider extends AbstractComponentProvider<PhotoView> {
    @Override
    public void injectComponent(PhotoView view) {
        view.setCachedDrawableProvider(getInstance(CachedDrawableProvider.class));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PhotoViewAutoProvider;
    }
}
