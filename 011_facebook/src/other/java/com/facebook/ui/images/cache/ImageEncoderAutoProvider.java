/*
 * Builds a new ImageEncoder on every get() from four dependencies obtained through getInstance.
 * Those are the media attachment factory, the image attachment decoder, the media resource factory
 * and the animated image decoder, passed in that order.
 */
package com.facebook.ui.images.cache;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.attachments.ImageAttachmentDecoder;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.facebook.ui.media.attachments.MediaAttachmentFactory;
import com.facebook.ui.media.attachments.MediaResourceFactory;

public final class ImageEncoderAutoProvider extends AbstractProvider<ImageEncoder> {
  @Override
  public ImageEncoder get() {
    return new ImageEncoder(
        (MediaAttachmentFactory)getInstance(MediaAttachmentFactory.class),
        (ImageAttachmentDecoder)getInstance(ImageAttachmentDecoder.class),
        (MediaResourceFactory)getInstance(MediaResourceFactory.class),
        (AnimatedImageDecoder)getInstance(AnimatedImageDecoder.class));
  }
}
