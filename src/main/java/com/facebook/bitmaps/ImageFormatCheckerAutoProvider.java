/*
 * Provider that returns the shared ImageFormatChecker, made on first request by getInstance.
 */
package com.facebook.bitmaps;

import com.facebook.inject.AbstractProvider;

public final class ImageFormatCheckerAutoProvider extends AbstractProvider<ImageFormatChecker> {
  @Override
  public ImageFormatChecker get() {
    return ImageFormatChecker.getInstance(this);
  }
}
