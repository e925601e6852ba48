package com.facebook.orca.threadview;

/**
 * Kind of drawable produced by a BubbleDrawableController.
 */
public enum BubbleDrawableController$BubbleType {
  /**
   * The filled bubble shape.
   */
  BACKGROUND,
  /**
   * Only this type accepts the mask inset and color setters.
   */
  MASK;
}
