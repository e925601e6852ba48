package com.facebook.drawablehierarchy.interfaces;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

import javax.annotation.Nullable;

/**
 * Drives a {@link DrawableHierarchy}: fetches what it shows while the view is attached, and lets
 * go of it when the view is detached.
 */
public interface DrawableHierarchyController {

  @Nullable
  DrawableHierarchy getHierarchy();

  void setHierarchy(@Nullable DrawableHierarchy hierarchy);

  void onAttach();

  void onDetach();

  boolean onTouchEvent(MotionEvent event);

  /** The animation of the image shown, if it is one. */
  @Nullable
  Animatable getAnimatable();
}
