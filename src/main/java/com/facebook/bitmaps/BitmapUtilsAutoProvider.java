/*
 * Provider that hands out the shared BitmapUtils from BitmapUtils.getInstance.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class BitmapUtilsAutoProvider extends AbstractProvider<BitmapUtils> {
  @Override
  public BitmapUtils get() {
    return BitmapUtils.getInstance(this);
  }
}
