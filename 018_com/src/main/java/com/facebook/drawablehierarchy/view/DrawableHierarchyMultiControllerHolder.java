/*
 * Keeps an ordered list of controller holders that share one attached state. Attach and detach fan
 * out to each holder in list order, and a holder inserted while attached is attached at once. Each
 * controller is wrapped in a fresh holder before it is inserted.
 */
package com.facebook.drawablehierarchy.view;

import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.ArrayList;

public class DrawableHierarchyMultiControllerHolder {

  @VisibleForTesting
  boolean attached = false;

  @VisibleForTesting
  ArrayList<DrawableHierarchyControllerHolder> holders = Lists.newArrayList();

  public void onAttach() {
    if (!attached) {
      attached = true;
      final int size = holders.size();
      for (int i = 0; i != size; i++) {
        holders.get(i).onAttach();
      }
    }
  }

  public void onDetach() {
    if (attached) {
      attached = false;
      final int size = holders.size();
      for (int i = 0; i != size; i++) {
        holders.get(i).onDetach();
      }
    }
  }

  /**
   * Detaches every holder but leaves the attached flag set, so holders added after the clear are
   * attached as soon as insertHolder runs.
   */
  public void detachAndClear() {
    if (attached) {
      final int size = holders.size();
      for (int i = 0; i != size; i++) {
        holders.get(i).onDetach();
      }
    }
    holders.clear();
  }

  /**
   * Adds a controller without deleting the contents of the hierarchy
   */
  public void addController(DrawableHierarchyController controller) {
    insertController(holders.size(), controller);
  }

  /**
   * Inserts a controller without deleting the contents of the hierarchy
   */
  public void insertController(int index, DrawableHierarchyController controller) {
    DrawableHierarchyControllerHolder holder = new DrawableHierarchyControllerHolder();
    holder.setController(controller);
    insertHolder(index, holder);
  }

  /**
   * Inserts a holder without deleting the contents of the hierarchy
   */
  public void insertHolder(int index, DrawableHierarchyControllerHolder holder) {
    Preconditions.checkNotNull(holder);
    // The bound is size + 1, so index == size is allowed and appends; with 3 holders, indices 0 to
    // 3 pass and 4 throws IndexOutOfBoundsException.
    Preconditions.checkElementIndex(index, holders.size() + 1);
    holders.add(index, holder);
    // A holder added while detached waits for the next onAttach instead.
    if (attached) {
      holder.onAttach();
    }
  }
}
