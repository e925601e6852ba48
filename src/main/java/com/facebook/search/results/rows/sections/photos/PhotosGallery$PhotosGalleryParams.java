package com.facebook.search.results.rows.sections.photos;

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
}
