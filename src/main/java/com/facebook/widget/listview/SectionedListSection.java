package com.facebook.widget.listview;

import java.util.List;

import javax.annotation.Nullable;

/**
 * One section of a sectioned list: a title over a list of items. A collapsed section shows its
 * title only.
 */
public interface SectionedListSection<T> {
  @Nullable
  String getTitle();

  List<T> getItems();

  boolean isCollapsed();

  void setCollapsed(boolean collapsed);
}
