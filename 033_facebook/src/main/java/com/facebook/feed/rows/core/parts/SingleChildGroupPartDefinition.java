/*
 * A group with exactly one child, the single part given at construction. It is needed for any
 * input and returns the same one-element list every time.
 */
package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.google.common.collect.ImmutableList;

public class SingleChildGroupPartDefinition<T> implements GroupPartDefinition<T> {
  private final ImmutableList<PartDefinition<T>> parts;

  SingleChildGroupPartDefinition(SinglePartDefinition<T, ? extends View> part) {
    parts = ImmutableList.of(part);
  }

  @Override
  public boolean isNeeded(T t) {
    return true;
  }

  @Override
  public ImmutableList<PartDefinition<T>> getChildren(T input) {
    return parts;
  }
}
