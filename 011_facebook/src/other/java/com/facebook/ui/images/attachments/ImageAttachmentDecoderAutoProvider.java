/*
 * Builds a new ImageAttachmentDecoder on every get(), giving it the Context obtained through
 * getInstance.
 */
package com.facebook.ui.images.attachments;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class ImageAttachmentDecoderAutoProvider extends AbstractProvider<ImageAttachmentDecoder> {
  @Override
  public ImageAttachmentDecoder get() {
    return new ImageAttachmentDecoder((Context)getInstance(Context.class));
  }
  
}
