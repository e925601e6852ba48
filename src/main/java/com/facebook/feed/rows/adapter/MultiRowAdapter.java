package com.facebook.feed.rows.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.model.FeedBaseRowTypes;
import com.facebook.feed.rows.AdaptersCollection;
import com.facebook.feed.rows.BoundedAdapter;
import com.facebook.feed.rows.FeedRowTypeChooser;
import com.facebook.feed.ui.controllers.ListItemRowController;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.listview.FbBaseAdapter;

/**
 * A list adapter that shows each item of a list as the rows its root part definition gives it
 * (a story as its header, text, attachments and footer rows): each row is bound by its part. An
 * item's index in the list is its row index.
 */
public class MultiRowAdapter extends FbBaseAdapter {
  private final AdaptersCollection<?> adapters;
  private final ListItemRowController rowController;
  private final FeedRowTypeChooser rowTypeChooser;
  private final FeedBaseRowTypes rowTypes;

  public MultiRowAdapter(
      AdaptersCollection<?> adapters,
      ListItemRowController rowController,
      FeedRowTypeChooser rowTypeChooser,
      FeedBaseRowTypes rowTypes) {
    this.adapters = adapters;
    this.rowController = rowController;
    this.rowTypeChooser = rowTypeChooser;
    this.rowTypes = rowTypes;
    adapters.update();
  }

  @Override
  public int getCount() {
    return adapters.getCount();
  }

  /** The row at the position: the item, the adapter of its rows and which of them it is. */
  @Override
  public Object getItem(int position) {
    return adapters.getAdapterAt(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return rowController.getViewTypeCount();
  }

  @Override
  public int getItemViewType(int position) {
    FeedRowType rowType = rowTypeChooser.chooseRowType(getItem(position));
    return rowController.getViewType(rowType != null ? rowType : rowTypes.defaultRowType);
  }

  @Override
  public View createView(int itemViewType, ViewGroup parent) {
    return rowController.getRowTypeAt(itemViewType).createView(parent);
  }

  @Override
  public void bindView(Object item, View view, int itemViewType, ViewGroup parent) {
    BoundedAdapter<?> row = (BoundedAdapter<?>) item;
    row.feedUnitAdapter.bindView(view, row.offset);
  }

  /** The list position of the first row of the item at the index. */
  public int rowIndexToPosition(int index) {
    return adapters.getAdapterPosition(index);
  }

  /** The index of the item whose rows include the position. */
  public int positionToRowIndex(int position) {
    return adapters.getAdapterIndex(position);
  }

  /** The rows are made anew from the items (after a change that the items do not show). */
  public void invalidate() {
    adapters.invalidate();
    notifyDataSetChanged();
  }

  /** The items changed: their rows are brought in line before the list is told. */
  @Override
  public void notifyDataSetChanged() {
    adapters.update();
    super.notifyDataSetChanged();
  }
}
