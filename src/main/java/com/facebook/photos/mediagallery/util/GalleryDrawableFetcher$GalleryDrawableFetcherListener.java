package com.facebook.photos.mediagallery.util;

import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/**
 * Told by a {@link GalleryDrawableFetcher} how loading the image of its media item goes. Each
 * call names the media item it is about.
 */
public interface GalleryDrawableFetcher$GalleryDrawableFetcherListener {
  /** The fetcher was given the media item with this id. */
  void onMetadataSet(String mediaId);

  /** The image to show changed: a warmup image, the full image, or null when the fetch stopped. */
  void onImageUpdated(@Nullable Drawable drawable, String mediaId);

  /** The full image of the media item is loaded (it may have been loaded before). */
  void onFullImageUpdated(String mediaId);

  /** The full image of the media item could not be loaded. */
  void onFullImageFailed(String mediaId);
}
