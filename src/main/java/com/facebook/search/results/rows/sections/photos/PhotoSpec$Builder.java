/*
 * Chained setters fill the package-private fields, and build hands this builder to the PhotoSpec
 * constructor, which copies id, uri and bounds.
 */
package com.facebook.search.results.rows.sections.photos;

import android.graphics.Rect;
import android.net.Uri;

/**
 * Builds a {@link PhotoSpec}.
 */
public class PhotoSpec$Builder {
  String id;
  Uri uri;
  Rect bounds;

  public PhotoSpec$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public PhotoSpec$Builder setUri(Uri uri) {
    this.uri = uri;
    return this;
  }

  public PhotoSpec$Builder setBounds(Rect bounds) {
    this.bounds = bounds;
    return this;
  }

  /**
   * A field never set reaches the PhotoSpec as null.
   */
  public PhotoSpec build() {
    return new PhotoSpec(this);
  }
}
