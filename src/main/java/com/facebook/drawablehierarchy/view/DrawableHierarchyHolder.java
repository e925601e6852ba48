package com.facebook.drawablehierarchy.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;

import javax.annotation.Nullable;

/**
 * Holds a hierarchy and its controller for a view that draws the hierarchy itself (not a
 * {@link DrawableHierarchyView}); the view passes its attach and detach on, and draws the top-level
 * drawable.
 */
public class DrawableHierarchyHolder {
  private final DrawableHierarchy hierarchy;
  private final DrawableHierarchyControllerHolder controllerHolder =
      new DrawableHierarchyControllerHolder();

  public static DrawableHierarchyHolder create(DrawableHierarchy hierarchy, Context context) {
    return new DrawableHierarchyHolder(hierarchy);
  }

  public DrawableHierarchyHolder(DrawableHierarchy hierarchy) {
    this.hierarchy = hierarchy;
  }

  public DrawableHierarchy getHierarchy() {
    return hierarchy;
  }

  public Drawable getTopLevelDrawable() {
    return hierarchy.getTopLevelDrawable();
  }

  @Nullable
  public DrawableHierarchyController getController() {
    return controllerHolder.getController();
  }

  /** Gives the hierarchy to the controller (null takes it away from the current one). */
  public void setController(@Nullable DrawableHierarchyController controller) {
    controllerHolder.setHierarchy(null);
    controllerHolder.setController(controller);
    controllerHolder.setHierarchy(hierarchy);
  }

  public void onAttach() {
    controllerHolder.onAttach();
  }

  public void onDetach() {
    controllerHolder.onDetach();
  }

  public boolean onTouchEvent(MotionEvent event) {
    return controllerHolder.onTouchEvent(event);
  }
}
