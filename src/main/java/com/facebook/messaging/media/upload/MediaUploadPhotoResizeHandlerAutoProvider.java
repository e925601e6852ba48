/*
 * Creates a MediaUploadPhotoResizeHandler, taking each of its dependencies from this provider's
 * injector in constructor order. The high quality flag is passed as a provider rather than a
 * value, so the handler reads it again on each resize.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.bitmaps.ImageResizerMethodAutoProvider;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.inject.AbstractProvider;

public final class MediaUploadPhotoResizeHandlerAutoProvider
    extends AbstractProvider<MediaUploadPhotoResizeHandler> {
  @Override
  public MediaUploadPhotoResizeHandler get() {
    return new MediaUploadPhotoResizeHandler(
        getInstance(Context.class),
        ImageResizerMethodAutoProvider.getInstance(this),
        BitmapUtils.getInstance(this),
        BackingFileResolver.getInstance(this),
        MediaResizeCache.getInstance(this),
        Boolean_IsHighQualityImageSendEnabledGatekeeperAutoProvider.getProvider(this));
  }
}
