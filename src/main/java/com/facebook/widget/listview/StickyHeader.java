package com.facebook.widget.listview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Pinned section headers of a list: the header of the section at the top stays in view while
 * its rows scroll under it.
 */
public final class StickyHeader {

  private StickyHeader() {
  }

  /**
   * An adapter whose list shows sticky headers.
   */
  public interface StickyHeaderAdapter {
    /** The header view of the section that holds the row at this position. */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    /** Headers with the same id can reuse one another's views. */
    int getHeaderId(int position);

    int getHeaderHeight(int position);

    int getHeaderBackgroundColor();

    /** Whether the row at this position is itself a section header. */
    boolean isPinnedHeader(int position);
  }
}
