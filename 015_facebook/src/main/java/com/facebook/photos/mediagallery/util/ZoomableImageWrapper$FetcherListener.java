/*
 * Receives fetcher callbacks for one ZoomableImageWrapper and turns them into drawable changes on
 * its view. A null image shows the wrapper's placeholder, and a failed full image shows its error
 * drawable. Metadata and full-image updates need no action here.
 */
package com.facebook.photos.mediagallery.util;

import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

class ZoomableImageWrapper$FetcherListener
  implements GalleryDrawableFetcher$GalleryDrawableFetcherListener
{
  final ZoomableImageWrapper wrapper;

  ZoomableImageWrapper$FetcherListener(ZoomableImageWrapper wrapper)
  {
    this.wrapper = wrapper;
  }

  @Override
  public void onMetadataSet(String mediaId)
  {
  }

  @Override
  public void onImageUpdated(@Nullable Drawable drawable, String mediaId)
  {
    // Asserted before touching the view, because setDrawable also requires the UI thread.
    this.wrapper.threadUtil.assertOnUiThread();
    ZoomableImageWrapper.applyDrawable(this.wrapper, drawable == null ? this.wrapper.placeholderDrawable : drawable);
  }

  @Override
  public void onFullImageUpdated(String mediaId)
  {
  }

  @Override
  public void onFullImageFailed(String mediaId)
  {
    this.wrapper.threadUtil.assertOnUiThread();
    ZoomableImageWrapper.applyDrawable(this.wrapper, this.wrapper.errorDrawable);
  }
}
