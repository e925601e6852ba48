/*
 * Creates a MediaUploadVideoResizeHandler, taking its context, video trimmer, backing file
 * resolver and resize cache from this provider's injector, in constructor order.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.inject.AbstractProvider;
import com.facebook.videocodec.trimmer.VideoTrimmer;

public final class MediaUploadVideoResizeHandlerAutoProvider
    extends AbstractProvider<MediaUploadVideoResizeHandler> {
  @Override
  public MediaUploadVideoResizeHandler get() {
    return new MediaUploadVideoResizeHandler(
        getInstance(Context.class),
        VideoTrimmer.getInstance(this),
        BackingFileResolver.getInstance(this),
        MediaResizeCache.getInstance(this));
  }
}
