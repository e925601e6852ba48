package com.facebook.widget.listview;

import javax.annotation.Nullable;

/**
 * A list row view that knows the item it currently shows.
 */
public interface ListViewItemWithData {
  @Nullable
  Object getItemData();
}
