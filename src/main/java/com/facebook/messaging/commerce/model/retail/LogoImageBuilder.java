/*
 * Collects a logo's uri, width and height through chained setters, then passes itself to the
 * LogoImage constructor, which copies the three values.
 */
package com.facebook.messaging.commerce.model.retail;

import android.net.Uri;

import com.google.common.base.Strings;

import javax.annotation.Nullable;

public class LogoImageBuilder {
  @Nullable private Uri uri;
  private int width;
  private int height;

  /**
   * A null or empty string leaves the logo without an image.
   */
  public LogoImageBuilder setUri(@Nullable String uri) {
    this.uri = Strings.isNullOrEmpty(uri) ? null : Uri.parse(uri);
    return this;
  }

  @Nullable
  public Uri getUri() {
    return uri;
  }

  public LogoImageBuilder setWidth(int width) {
    this.width = width;
    return this;
  }

  public int getWidth() {
    return width;
  }

  public LogoImageBuilder setHeight(int height) {
    this.height = height;
    return this;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Each call makes a new LogoImage from the current values, so the builder can be changed and
   * built again.
   */
  public LogoImage build() {
    return new LogoImage(this);
  }
}
