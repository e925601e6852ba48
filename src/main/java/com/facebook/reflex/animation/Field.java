package com.facebook.reflex.animation;

/**
 * A property of a widget that an animation variable can drive.
 */
public enum Field {
  TranslateX,
  TranslateY,
  ScaleX,
  ScaleY,
  Opacity,
}
