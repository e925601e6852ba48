/*
 * Pairs a nullable title and an immutable snapshot of items with a mutable collapsed flag, all
 * exposed through plain getters.
 */
package com.facebook.widget.listview;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A section whose title and items are fixed when it is made; it can still be collapsed.
 */
public class ImmutableSectionedListSection<T> implements SectionedListSection<T> {

  @Nullable private final String title;
  private final ImmutableList<T> items;
  /**
   * The only field that changes after construction; it starts false, so a new section is expanded.
   */
  private boolean collapsed;

  public ImmutableSectionedListSection() {
    // Untitled and empty, for callers with nothing to show yet.
    this(null, ImmutableList.<T>of());
  }

  public ImmutableSectionedListSection(@Nullable String title, List<T> items) {
    this.title = title;
    // copyOf takes a snapshot, so later edits to the caller's list never reach getItems; a null
    // element makes it throw NullPointerException.
    this.items = ImmutableList.copyOf(items);
  }

  @Override
  @Nullable
  public String getTitle() {
    return title;
  }

  @Override
  public List<T> getItems() {
    return items;
  }

  @Override
  public boolean isCollapsed() {
    return collapsed;
  }

  @Override
  public void setCollapsed(boolean collapsed) {
    this.collapsed = collapsed;
  }
}
