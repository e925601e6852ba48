package com.facebook.timeline.protiles.util;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * The side of a protile image in the grid: three images a row fill the screen's width within the
 * grid's padding and the items' margins.
 */
public class ProtilesImageSizeUtil {
  private static final int ITEMS_PER_ROW = 3;

  private final ScreenUtil screenUtil;
  private final Resources resources;

  @Inject
  public ProtilesImageSizeUtil(ScreenUtil screenUtil, Resources resources) {
    this.screenUtil = screenUtil;
    this.resources = resources;
  }

  public static ProtilesImageSizeUtil getInstance(InjectorLike injector) {
    return new ProtilesImageSizeUtil(
        ScreenUtil.getInstance(injector), ResourcesMethodAutoProvider.getInstance(injector));
  }

  public int getImageSize() {
    int padding = resources.getDimensionPixelSize(R.dimen.protiles_grid_horizontal_padding);
    int margin = resources.getDimensionPixelSize(R.dimen.protiles_grid_item_margin);
    return (screenUtil.getScreenWidth() - 2 * padding - 2 * ITEMS_PER_ROW * margin)
        / ITEMS_PER_ROW;
  }
}
