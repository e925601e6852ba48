/*
 * Each get call gives a new MediaItemValidator, not the one kept by
 * MediaItemValidator.getInstance.
 */
package com.facebook.photos.base.media;

import com.facebook.inject.AbstractProvider;

/**
 * Auto generated provider for {@link MediaItemValidator}
 */
public final class MediaItemValidatorAutoProvider extends AbstractProvider<MediaItemValidator> {
  @Override
  public MediaItemValidator get() {
    return new MediaItemValidator();
  }
}
