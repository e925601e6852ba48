package com.facebook.search.results.rows.sections.photos;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes of a {@link PhotosGallery}, in pixels: the square image size, the width the first (or a
 * primary) item takes, the width of the other items, the padding at the row's edges and the gap
 * between items.
 */
public class PhotosGallery$PhotosGalleryParams {
  final int imageSize;
  final int firstItemWidth;
  final int itemWidth;
  final int edgePadding;
  final int itemSpacing;

  public PhotosGallery$PhotosGalleryParams(
      int imageSize, int firstItemWidth, int itemWidth, int edgePadding, int itemSpacing) {
    this.imageSize = imageSize;
    this.firstItemWidth = firstItemWidth;
    this.itemWidth = itemWidth;
    this.edgePadding = edgePadding;
    this.itemSpacing = itemSpacing;
  }

  /**
   * From dimension resources: the row's leading padding, the square image size and the gap
   * between images. Every item takes the image size in the row.
   */
  public PhotosGallery$PhotosGalleryParams(
      Context context, int edgePaddingResId, int imageSizeResId, int itemSpacingResId) {
    Resources resources = context.getResources();
    this.imageSize = resources.getDimensionPixelSize(imageSizeResId);
    this.firstItemWidth = imageSize;
    this.itemWidth = imageSize;
    this.edgePadding = resources.getDimensionPixelSize(edgePaddingResId);
    this.itemSpacing = resources.getDimensionPixelSize(itemSpacingResId);
  }
}
