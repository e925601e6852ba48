package com.facebook.photos.tagging.shared.layout;

import android.graphics.PointF;
import android.graphics.RectF;

import javax.annotation.Nullable;

/**
 * A tag's point on the photo and, when the tag is on a detected face, that face's box, both in
 * the photo's unit frame.
 */
public class TagWithFacebox {
  public final PointF tagPoint;
  @Nullable public final RectF faceboxRect;

  public TagWithFacebox(PointF tagPoint, @Nullable RectF faceboxRect) {
    this.tagPoint = tagPoint;
    this.faceboxRect = faceboxRect;
  }
}
