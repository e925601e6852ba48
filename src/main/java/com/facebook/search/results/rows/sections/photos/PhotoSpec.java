package com.facebook.search.results.rows.sections.photos;

import android.graphics.Rect;
import android.net.Uri;

import javax.annotation.concurrent.Immutable;

/**
 * One photo of a search results row: its id, its image and where it is drawn in the row.
 */
@Immutable
public class PhotoSpec {
  private final String id;
  private final Uri uri;
  private final Rect bounds;

  PhotoSpec(PhotoSpec$Builder builder) {
    this.id = builder.id;
    this.uri = builder.uri;
    this.bounds = builder.bounds;
  }

  public final String getId() {
    return id;
  }

  public final Uri getUri() {
    return uri;
  }

  public final Rect getBounds() {
    return bounds;
  }
}
