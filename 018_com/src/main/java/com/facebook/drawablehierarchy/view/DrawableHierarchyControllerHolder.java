/*
 * Tracks whether its owner is attached and passes attach, detach and touch events on to one
 * optional controller. The controller hears of an attach or detach only while it has a hierarchy.
 * Swapping the controller, or the controller's hierarchy, while attached is wrapped in a detach
 * and a re-attach, so the outgoing state sees onDetach before the incoming state sees onAttach.
 */
package com.facebook.drawablehierarchy.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;

import javax.annotation.Nullable;

public class DrawableHierarchyControllerHolder {

  private boolean attached = false;
  private DrawableHierarchyController controller = null;

  public void onAttach() {
    // The flag makes repeated calls no-ops, so the controller sees at most one onAttach between
    // detaches.
    if (!attached) {
      attached = true;
      if (controller != null && controller.getHierarchy() != null) {
        controller.onAttach();
      }
    }
  }

  public void onDetach() {
    if (attached) {
      attached = false;
      if (controller != null && controller.getHierarchy() != null) {
        controller.onDetach();
      }
    }
  }

  public boolean onTouchEvent(MotionEvent motionEvent) {
    if (controller == null) {
      return false;
    }
    return controller.onTouchEvent(motionEvent);
  }

  public void setHierarchy(@Nullable DrawableHierarchy drawableHierarchy) {
    // With no controller the hierarchy is dropped, not stored, because this holder keeps no
    // hierarchy of its own.
    if (controller != null) {
      boolean wasAttached = attached;
      if (wasAttached) {
        onDetach();
      }

      // The detach and re-attach around this call mean a controller that gains a hierarchy while
      // attached gets onAttach at once.
      controller.setHierarchy(drawableHierarchy);

      if (wasAttached) {
        onAttach();
      }
    }
  }

  public void setController(@Nullable DrawableHierarchyController controller) {
    boolean wasAttached = attached;
    if (wasAttached) {
      onDetach();
    }

    this.controller = controller;

    if (wasAttached) {
      onAttach();
    }
  }

  public DrawableHierarchyController getController() {
    return this.controller;
  }

  public DrawableHierarchy getHierarchy() {
    return controller == null ? null : controller.getHierarchy();
  }

  public Drawable getTopLevelDrawable() {
    DrawableHierarchy hierarchy = getHierarchy();
    return hierarchy == null ? null : hierarchy.getTopLevelDrawable();
  }
}
