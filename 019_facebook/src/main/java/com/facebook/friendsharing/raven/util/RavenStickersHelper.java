/*
 * Maps a rect given in normalized 0..1 coordinates into the frame of an image turned by 90, 180 or
 * 270 degrees, and back again. Each rotation in one method is undone by the same rotation in the
 * other. Both methods return a RectF built from the computed left, top, width and height.
 */
package com.facebook.friendsharing.raven.util;

import android.graphics.RectF;

/**
 * Helper methods for rotating normalized sticker rects.
 */
public class RavenStickersHelper {

  /**
   * Rotates a normalized rect by the given rotation in degrees.
   */
  public static RectF rotateNormalizedRect(
      float left, float top, float width, float height,
      int rotation) {    

    float l = left;
    float t = top;
    float w = width;
    float h = height;
    // Example for 90: left 0.1, top 0.2, width 0.3, height 0.4 gives left 0.4, top 0.1, width 0.4,
    // height 0.3, and the inverse at 90 maps that back.
    switch(rotation) {
      case 90:
        l = 1 - top - height;
        t = left;
        w = height;
        h = width;
        break;
      case 180:
        l = 1 - left - width;
        t = 1 - top - height;
        w = width;
        h = height;
        break;
      case 270:
        l = top;
        t = 1 - left - width;
        w = height;
        h = width;
        break;
      // Any other value, such as 0 or -90, leaves the rect unchanged.
      default:
        break;
    }    
    return new RectF(l, t, l + w, t + h);
  }

  /**
   * Inverse of {@link #rotateNormalizedRect}.
   */
  public static RectF rotateNormalizedRectInverse(
      float left, float top, float width, float height,
      int rotation) {
    float l = left;
    float t = top;
    float w = width;
    float h = height;
    switch(rotation) {
      case 90:
        l = top;
        t = 1 - left - width;
        w = height;
        h = width;
        break;
      case 180:
        l = 1 - left - width;
        t = 1 - top - height;
        w = width;
        h = height;
        break;
      case 270:
        l = 1 - top - height;
        t = left;
        w = height;
        h = width;
        break;
      default:
        break;
    }    
    return new RectF(l, t, l + w, t + h);
  }
}
