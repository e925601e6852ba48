package com.facebook.facedetection.model;

import android.graphics.RectF;

/**
 * A face found in a photo: its box in fractions of the photo's width and height (as the photo is
 * shown, after its orientation), and how sure the detector is of it (0 to 1).
 */
public class TagDescriptor {
  private final RectF box;
  private final float confidence;

  public TagDescriptor(RectF box, float confidence) {
    this.box = box;
    this.confidence = confidence;
  }

  public RectF getBox() {
    return box;
  }

  public float getConfidence() {
    return confidence;
  }
}
