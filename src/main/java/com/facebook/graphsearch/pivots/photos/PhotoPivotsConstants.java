package com.facebook.graphsearch.pivots.photos;

/**
 * Constants of the photo pivots unit.
 */
public final class PhotoPivotsConstants {
  /**
   * Images fetched for, and needed by, one pivot: the pivot card shows three
   * (PivotCardView.minImageCount).
   */
  public static final int IMAGES_PER_PIVOT = 3;

  private PhotoPivotsConstants() {
  }
}
