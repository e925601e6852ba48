package com.facebook.timeline.navtiles;

import android.content.res.Resources;

/**
 * The size of a nav tile (about, photos, friends) of the timeline header: a square image of the
 * tile's width.
 */
public final class FacepileNavtileView {
  private FacepileNavtileView() {
  }

  public static int calculateWidth(Resources resources, int widthDimenResId) {
    return resources.getDimensionPixelSize(widthDimenResId);
  }

  public static int calculateHeight(Resources resources, int widthDimenResId) {
    return calculateWidth(resources, widthDimenResId);
  }
}
