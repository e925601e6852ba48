package com.facebook.uicontrib.pivotcard;

import android.net.Uri;

import com.facebook.ui.images.fetch.FetchImageParams;

/**
 * One image of a pivot card: where to fetch it and its size as the server gives it.
 */
public class PhotoPivotImageSpec {
  private final FetchImageParams imageParams;
  private final int width;
  private final int height;

  private PhotoPivotImageSpec(FetchImageParams imageParams, int width, int height) {
    this.imageParams = imageParams;
    this.width = width;
    this.height = height;
  }

  public static PhotoPivotImageSpec create(Uri uri, Integer width, Integer height) {
    return new PhotoPivotImageSpec(FetchImageParams.fromUri(uri), width, height);
  }

  public FetchImageParams getImageParams() {
    return imageParams;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
