package com.facebook.reflex.core;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget that holds an ordered list of child widgets; later children draw over earlier ones.
 */
public class Container extends Widget {
  private final ArrayList<Widget> children = Lists.newArrayList();

  /**
   * Replaces all children. A widget that had another parent is taken out of it first.
   */
  public void setChildren(List<Widget> widgets) {
    for (Widget child : children) {
      child.parent = null;
    }
    children.clear();
    for (Widget widget : widgets) {
      widget.detach();
      widget.parent = this;
      children.add(widget);
    }
  }

  public ImmutableList<Widget> getChildren() {
    return ImmutableList.copyOf(children);
  }

  void removeChild(Widget child) {
    if (children.remove(child)) {
      child.parent = null;
    }
  }
}
