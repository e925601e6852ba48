package com.facebook.photos.simplepicker.controller;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Sizes of the simple picker's grid that follow from the screen.
 */
public class SimplePickerGridViewUtil {
  private final Resources resources;

  public static SimplePickerGridViewUtil getInstance(InjectorLike injector) {
    return new SimplePickerGridViewUtil(
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public SimplePickerGridViewUtil(Resources resources) {
    this.resources = resources;
  }

  /**
   * How many cells one screen of the grid shows, a partly shown row counted in full: the number
   * of items worth reading ahead.
   */
  public int getItemLimit() {
    DisplayMetrics metrics = resources.getDisplayMetrics();
    int cellSize = Math.max(1, resources.getDimensionPixelSize(R.dimen.simplepicker_thumbnail_size));
    int columns = Math.max(1, metrics.widthPixels / cellSize);
    int rows = (metrics.heightPixels + cellSize - 1) / cellSize;
    return columns * Math.max(1, rows);
  }
}
