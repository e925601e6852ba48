/*
 * A controller that fetches nothing: it only holds the hierarchy it is given and leaves it showing
 * its placeholder.
 */
package com.facebook.drawablehierarchy.controller;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawablehierarchy.interfaces.SettableDrawableHierarchy;

import javax.annotation.Nullable;

/**
 * The controller of a view with no image to fetch: its hierarchy keeps showing the placeholder.
 */
public class StaticDrawableHierarchyController implements DrawableHierarchyController {
  @Nullable private DrawableHierarchy hierarchy;

  @Nullable
  @Override
  public DrawableHierarchy getHierarchy() {
    return hierarchy;
  }

  /**
   * A settable hierarchy is reset when set; other hierarchies, and null, are just stored.
   */
  @Override
  public void setHierarchy(@Nullable DrawableHierarchy hierarchy) {
    this.hierarchy = hierarchy;
    if (hierarchy instanceof SettableDrawableHierarchy) {
      ((SettableDrawableHierarchy) hierarchy).reset();
    }
  }

  /**
   * There is nothing to load or release, so attaching and detaching do nothing.
   */
  @Override
  public void onAttach() {
  }

  @Override
  public void onDetach() {
  }

  /**
   * Returns false so touches are not consumed and can reach other handlers.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  @Nullable
  @Override
  public Animatable getAnimatable() {
    return null;
  }
}
