package com.facebook.widget.animatablelistview;

/**
 * What a list transaction does at a position: add or remove rows at once or with a slide,
 * replace a row, or run a custom animation.
 */
public enum AnimatingListMutation$MutationType {
  ADD,
  ADD_WITH_ANIMATION_UP,
  ADD_WITH_ANIMATION_DOWN,
  REMOVE,
  REMOVE_WITH_ANIMATION_UP,
  REMOVE_WITH_ANIMATION_DOWN,
  REPLACE,
  CUSTOM_ANIMATION
}
