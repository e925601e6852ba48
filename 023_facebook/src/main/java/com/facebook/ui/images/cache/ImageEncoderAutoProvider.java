package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.attachments.ImageAttachmentDecoder;
import com.facebook.ui.images.webp.AnimatedImageDecoder;

/**
 * Builds a new ImageEncoder from the attachment and animated image decoders on each get().
 */
public final class ImageEncoderAutoProvider extends AbstractProvider<ImageEncoder> {
  @Override
  public ImageEncoder get() {
    return new ImageEncoder(
      getInstance(ImageAttachmentDecoder.class),
      getInstance(AnimatedImageDecoder.class)
    );
  }
}
