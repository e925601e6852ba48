package com.facebook.photos.tagging.ui;

import com.facebook.photos.base.tagging.FaceBox;

import java.util.Comparator;

/**
 * Orders face boxes as they are read: left to right, then top to bottom for boxes at the same
 * left edge.
 */
class TaggingInterfaceController$6 implements Comparator<FaceBox> {
  final TaggingInterfaceController controller;

  TaggingInterfaceController$6(TaggingInterfaceController controller) {
    this.controller = controller;
  }

  @Override
  public int compare(FaceBox lhs, FaceBox rhs) {
    int byLeft = Float.compare(lhs.getRect().left, rhs.getRect().left);
    return byLeft != 0 ? byLeft : Float.compare(lhs.getRect().top, rhs.getRect().top);
  }
}
