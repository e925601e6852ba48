package com.facebook.photos.base.tagging;

import android.graphics.RectF;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/**
 * Geometry for matching tags to the face boxes of a photo.
 */
public class TaggingHelper {

  static TaggingHelper createInstance(InjectorLike injector) {
    return new TaggingHelper();
  }

  /** A new helper on each call; it holds no state. */
  public static TaggingHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public static Lazy<TaggingHelper> getLazy(InjectorLike injector) {
    return new Lazy_TaggingHelper__com_facebook_photos_base_tagging_TaggingHelper__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * The distance from the tag point (tagX, tagY) to the face box centre (boxX, boxY), measured in
   * half-sizes of the box: a point on the box's edge midpoints is 1 away, one on its corners about
   * 1.41. A box with no width or height measures in the points' own units on that axis.
   */
  public double getDistance(float tagX, float tagY, float boxX, float boxY, RectF box) {
    float halfWidth = box == null ? 0f : box.width() / 2f;
    float halfHeight = box == null ? 0f : box.height() / 2f;
    double dx = halfWidth > 0f ? (tagX - boxX) / halfWidth : (tagX - boxX);
    double dy = halfHeight > 0f ? (tagY - boxY) / halfHeight : (tagY - boxY);
    return Math.sqrt(dx * dx + dy * dy);
  }
}
