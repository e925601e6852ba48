package com.facebook.widget.listview;

import android.view.View;

import javax.annotation.Nullable;

/**
 * Reads the item a list row shows.
 */
public class ListViewItemWithDataUtil {
  private ListViewItemWithDataUtil() {
  }

  /**
   * The item of a row that is a {@link ListViewItemWithData}; null for any other view or none.
   */
  @Nullable
  public static Object getItemData(@Nullable View view) {
    if (view instanceof ListViewItemWithData) {
      return ((ListViewItemWithData) view).getItemData();
    }
    return null;
  }
}
