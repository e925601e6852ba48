/*
 * Shows one gallery image in a ZoomableImageView and keeps its zoom limits fitted to the view.
 * setMetadata passes media metadata to the wrapper's own GalleryDrawableFetcher. The fetcher's
 * callbacks come back through the fetcher listener and swap the shown drawable. Real images get
 * matrix scaling and recomputed zoom limits, while placeholder and error images are centered. A
 * global layout observer is registered while metadata is set and removed when it is cleared.
 * Drawable and metadata changes assert the UI thread.
 */
package com.facebook.photos.mediagallery.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.common.io.Closeables;

import java.io.Closeable;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class ZoomableImageWrapper
{
  private final GalleryDrawableFetcher drawableFetcher;

  @VisibleForTesting
  final ZoomableImageWrapper$FetcherListener fetcherListener = new ZoomableImageWrapper$FetcherListener(this);
  final ZoomableImageView imageView;

  @VisibleForTesting
  final Drawable placeholderDrawable;

  @VisibleForTesting
  final Drawable errorDrawable;
  final AndroidThreadUtil threadUtil;
  private ZoomableImageWrapper$LayoutObserver layoutObserver;

  // Lets the fetcher listener update the shown drawable.
  static void applyDrawable(ZoomableImageWrapper wrapper, Drawable drawable)
  {
    wrapper.setDrawable(drawable);
  }

  @Inject
  public ZoomableImageWrapper(@Assisted ZoomableImageView imageView, @Assisted Optional<WarmupImageHelper> warmupImageHelper, Resources resources, AndroidThreadUtil threadUtil, GalleryDrawableFetcherProvider drawableFetcherProvider)
  {
    this.imageView = imageView;
    this.threadUtil = threadUtil;
    // Set once before any drawable is shown; the zoom limits are then set by updateZoomLimits.
    this.imageView.setFitToScreen(false);
    this.imageView.setRestrictMinZoomToOne(false);
    this.drawableFetcher = drawableFetcherProvider.get(this.fetcherListener, warmupImageHelper);
    this.placeholderDrawable = resources.getDrawable(R.drawable.photo_placeholder_dark);
    this.errorDrawable = resources.getDrawable(R.drawable.photo_placeholder_dark);
  }

  private void setDrawable(Drawable drawable)
  {
    this.threadUtil.assertOnUiThread();
    Drawable previousDrawable = this.imageView.getDrawable();
    // Passing the current drawable again does nothing, so it is neither re-zoomed nor closed while
    // still shown.
    if (drawable != previousDrawable)
    {
      this.imageView.setImageDrawable(drawable);
      // Compared by identity with the two fields, so only those exact instances are treated as
      // placeholders.
      if ((drawable != this.placeholderDrawable) && (drawable != this.errorDrawable))
      {
        this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
        updateZoomLimits();
      }
      else
      {
        this.imageView.setScaleType(ImageView.ScaleType.CENTER);
      }
      // Release the replaced drawable if it holds resources.
      if ((previousDrawable instanceof Closeable))
        try { Closeables.close((Closeable)previousDrawable, true); } catch (java.io.IOException ignored) { }
    }
  }

  /**
   * Does nothing until the view has a nonzero width and height and holds a drawable.
   */
  final void updateZoomLimits()
  {
    Drawable drawable = this.imageView.getDrawable();
    float width = this.imageView.getWidth();
    float height = this.imageView.getHeight();
    if ((width != 0.0F) && (height != 0.0F) && (drawable != null))
    {
      // Fit the image to the view, zooming out below its natural size when it is larger.
      float minZoom = Math.min(width / drawable.getIntrinsicWidth(), height / drawable.getIntrinsicHeight());
      // A 1080x1920 view and a 540x1280 image give min(2.0, 1.5) = 1.5. A 2160x3840 image gives
      // 0.5, so it is shown whole.
      this.imageView.setMinZoom(minZoom);
      // Raising the max to at least minZoom keeps min at or below max. For example, a minZoom of 8
      // with a max of 3 sets the max to 8.
      this.imageView.setMaxZoom(Math.max(minZoom, this.imageView.getMaxZoom()));
      // Resets the view to the fitted zoom each time the limits are recomputed.
      this.imageView.zoomTo(minZoom);
    }
  }

  public void setMetadata(@Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata metadata)
  {
    this.threadUtil.assertOnUiThread();
    // The fetcher gets the metadata, including null, before the view is cleared or the observer
    // changes.
    this.drawableFetcher.setMetadata(metadata);
    if (metadata == null)
    {
      // Clears the view and closes the previous drawable if it is Closeable.
      setDrawable(null);
      if (this.layoutObserver != null)
      {
        CustomViewUtils.removeOnGlobalLayoutListener(this.imageView, this.layoutObserver);
        this.layoutObserver = null;
      }
    }
    else
    {
      // Only one observer is registered at a time; repeated non-null metadata keeps the existing
      // one.
      if (this.layoutObserver == null)
      {
        this.layoutObserver = new ZoomableImageWrapper$LayoutObserver(this);
        this.imageView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutObserver);
      }
    }
  }
}
