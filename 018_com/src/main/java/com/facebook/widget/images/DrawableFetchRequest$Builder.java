/*
 * A mutable builder whose build copies every field into a new DrawableFetchRequest; each setter
 * returns the same builder, so calls can be chained.
 */
package com.facebook.widget.images;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public class DrawableFetchRequest$Builder {
  Uri uri;
  Drawable placeholderDrawable;
  Drawable errorDrawable;
  PointF focusPoint;
  /**
   * Width and height stay -1 if never set, and that value reaches buildFetchParams unchanged.
   */
  int width = -1;
  int height = -1;
  int resizeMode = 0;
  boolean circleCrop = false;
  Matrix transform = null;
  Uri fallbackUri;
  boolean autoRotate = false;

  public DrawableFetchRequest$Builder setWidth(int width) {
    this.width = width;
    return this;
  }

  public DrawableFetchRequest$Builder setHeight(int height) {
    this.height = height;
    return this;
  }

  public DrawableFetchRequest$Builder setUri(Uri uri) {
    this.uri = uri;
    return this;
  }

  public DrawableFetchRequest$Builder setCircleCrop(boolean circleCrop) {
    this.circleCrop = circleCrop;
    return this;
  }

  public DrawableFetchRequest$Builder setPlaceholderDrawable(Drawable placeholderDrawable) {
    this.placeholderDrawable = placeholderDrawable;
    return this;
  }

  public DrawableFetchRequest$Builder setAutoRotate(boolean autoRotate) {
    this.autoRotate = autoRotate;
    return this;
  }

  /**
   * Each call makes a new request from the builder's current values, so one builder can yield
   * several requests.
   */
  public DrawableFetchRequest build() {
    return new DrawableFetchRequest(this);
  }
}
