/*
 * Combines a header adapter and a row adapter into one list adapter, header rows first, and maps
 * between list positions and content row indices. Nothing is shown until the header user data
 * reports loaded, so the list counts as empty before then. Position math depends on the header
 * adapter's count and on the content offset, which is added to indices before they reach the row
 * adapter.
 */
package com.facebook.timeline;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.debug.tracer.Tracer;
import com.facebook.feed.rows.adapter.MultiRowAdapter;
import com.facebook.feed.rows.BoundedAdapter;
import com.facebook.timeline.header.ClassicHeaderAdapter;
import com.facebook.timeline.header.TimelineHeaderUserData;
import com.facebook.timeline.units.model.TimelineContent;
import com.facebook.widget.listview.FbListAdapter;
import com.facebook.widget.listview.MultiAdapterListAdapter;

import javax.annotation.Nullable;

public class ClassicTimelineAdapter extends MultiAdapterListAdapter {

  private final TimelineHeaderUserData headerUserData;
  private final TimelineContent content;
  private final ClassicHeaderAdapter headerAdapter;
  private final MultiRowAdapter rowAdapter;

  public ClassicTimelineAdapter(
      TimelineHeaderUserData headerUserData,
      TimelineContent content,
      ClassicHeaderAdapter headerAdapter,
      MultiRowAdapter rowAdapter) {
    // Array order sets the layout: header items take the first positions and rows follow them.
    super(new FbListAdapter[] {headerAdapter, rowAdapter});

    this.headerUserData = headerUserData;
    this.content = content;
    this.headerAdapter = headerAdapter;
    this.rowAdapter = rowAdapter;
  }

  @Override
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    // Each getView is traced with its position; the finally block ends the trace even when the
    // super call throws.
    Tracer.start("BaseTimelineAdapter.getView-%d", new Object[] {Integer.valueOf(position)});
    try {
      return super.getView(position, convertView, parent);
    } finally {
      Tracer.stopWithThreshold(0);
    }
  }

  @Override
  public long getItemId(int position) {
    // Ids are list positions, so an item's id changes when rows are inserted above it.
    return position;
  }

  @Override
  public boolean isEmpty() {
    if (getCount() == 0) {
      return true;
    }
    return super.isEmpty();
  }

  @Override
  public int getCount() {
    // Hides both adapters until header data is loaded, which also makes isEmpty report true.
    if (!headerUserData.isLoaded()) {
      return 0;
    }

    return super.getCount();
  }

  private int getHeaderCount() {
    return headerAdapter.getCount();
  }

  public final int getTotalCount() {
    return getHeaderCount() + content.getOffset();
  }

  /**
   * @param index The index within the content adapter
   * @return The index within this adapter.
   */
  public final int toListPosition(int index) {
    // For example, with 2 header items, offset 3 and index 1, the row adapter maps row 4 to a
    // position and 2 is added for the header.
    return rowAdapter.rowIndexToPosition(content.getOffset() + index)
        + getHeaderCount();
  }

  /**
   * @param position Index within the entire adapter
   * @return -1 if it is before the content, or the index of the row in this adapter.
   */
  public final int toRowIndex(int position) {
    // Positions below header count plus offset return -1. With header 2 and offset 3, position 7
    // maps to positionToRowIndex(5) - 3.
    if (position < getTotalCount()) {
      return -1;
    }
    return rowAdapter.positionToRowIndex(position - getHeaderCount()) - content.getOffset();
  }

  public final int getBoundaryType(int position) {
    // The item at this position must be a BoundedAdapter, or the cast throws ClassCastException.
    return ((BoundedAdapter) getItem(position)).boundaryType;
  }

  public final void refresh() {
    headerAdapter.invalidate();
    getRowAdapter().invalidate();
  }

  public final MultiRowAdapter getRowAdapter() {
    return this.rowAdapter;
  }

  public final void notifyDataChanged() {
    super.notifyDataSetChanged();
  }
}
