package com.facebook.components;

import android.graphics.Rect;

import javax.annotation.Nullable;

/**
 * Where one input is mounted: its bounds in the root's coordinates, its padding, the host it goes
 * into (the host marker, and the marker of that host's own parent host) and its drawing index
 * there. Pooled: see ComponentsPools.
 */
class LayoutOutput {

  private final Rect bounds = new Rect();
  private final Rect padding = new Rect();
  private int hostMarker;
  private int parentHostMarker;
  private int index;
  @Nullable private ComponentInput<?> input;

  void setBounds(int left, int top, int right, int bottom) {
    bounds.set(left, top, right, bottom);
  }

  int getLeft() {
    return bounds.left;
  }

  int getTop() {
    return bounds.top;
  }

  int getRight() {
    return bounds.right;
  }

  int getBottom() {
    return bounds.bottom;
  }

  void setPadding(int left, int top, int right, int bottom) {
    padding.set(left, top, right, bottom);
  }

  int getPaddingLeft() {
    return padding.left;
  }

  int getPaddingTop() {
    return padding.top;
  }

  int getPaddingRight() {
    return padding.right;
  }

  int getPaddingBottom() {
    return padding.bottom;
  }

  int getHostMarker() {
    return hostMarker;
  }

  void setHostMarker(int hostMarker) {
    this.hostMarker = hostMarker;
  }

  int getParentHostMarker() {
    return parentHostMarker;
  }

  void setParentHostMarker(int parentHostMarker) {
    this.parentHostMarker = parentHostMarker;
  }

  int getIndex() {
    return index;
  }

  void setIndex(int index) {
    this.index = index;
  }

  @Nullable
  ComponentInput<?> getInput() {
    return input;
  }

  void setInput(@Nullable ComponentInput<?> input) {
    this.input = input;
  }

  /**
   * Back to the state of a new output, before it returns to the pool.
   */
  void release() {
    bounds.setEmpty();
    padding.setEmpty();
    hostMarker = 0;
    parentHostMarker = 0;
    index = 0;
    input = null;
  }
}
