/*
 * Builds a new AttachmentsValidator on each get from the media item validator and a provider of
 * the Integer qualified by MaxNumberPhotosPerUpload, so the photo limit is obtained through that
 * provider rather than fixed here.
 */
package com.facebook.composer;

import com.facebook.inject.AbstractProvider;
import com.facebook.photos.annotation.MaxNumberPhotosPerUpload;
import com.facebook.photos.base.media.MediaItemValidator;

public final class AttachmentsValidatorAutoProvider extends AbstractProvider<AttachmentsValidator> {
  @Override
  public AttachmentsValidator get() {
    return createAttachmentsValidator();
  }

  public AttachmentsValidator createAttachmentsValidator() {
    return new AttachmentsValidator(getInstance(MediaItemValidator.class), getProviderWithAnnotation(Integer.class, MaxNumberPhotosPerUpload.class));
  }
}
