/*
 * Builds a MediaItemFactory from the injector's ContentResolver; each get call makes a new
 * factory.
 */
package com.facebook.photos.base.media;

import android.content.ContentResolver;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link MediaItemFactory}
 */
public final class MediaItemFactoryAutoProvider extends AbstractProvider<MediaItemFactory> {
  @Override
  public MediaItemFactory get() {
    return new MediaItemFactory(getInstance(ContentResolver.class));
  }
}
