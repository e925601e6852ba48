package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.attachments.ImageAttachmentDecoder;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.facebook.ui.media.attachments.MediaAttachmentFactory;
import com.facebook.ui.media.attachments.MediaResourceFactory;

/**
 * Builds a new ImageEncoder from the media factories and the image decoders on each get().
 */
public final class ImageEncoderAutoProvider extends AbstractProvider<ImageEncoder> {
  @Override
  public ImageEncoder get() {
    return new ImageEncoder(
      getInstance(MediaAttachmentFactory.class),
      getInstance(ImageAttachmentDecoder.class),
      getInstance(MediaResourceFactory.class),
      getInstance(AnimatedImageDecoder.class)
    );
  }
}
