package com.facebook.orca.threadview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The message list's adapter when rows are shown without animations (the direct list adapter
 * gatekeeper): each change of the rows is shown at once. The rows' views are made and bound by
 * the MessageListAdapter.
 */
public class DirectListAdapter extends BaseAdapter {
  private final MessageListAdapter messageListAdapter;
  private ImmutableList<RowItem> rows = ImmutableList.of();

  /** The context is the list's; the rows' views come from the MessageListAdapter. */
  public DirectListAdapter(Context context, MessageListAdapter messageListAdapter) {
    this.messageListAdapter = messageListAdapter;
  }

  public final void setRows(List<RowItem> rows) {
    this.rows = ImmutableList.copyOf(rows);
    notifyDataSetChanged();
  }

  public final ImmutableList<RowItem> getRows() {
    return rows;
  }

  /**
   * Puts the row at the top of the list, the header row's place.
   */
  public final void addRow(RowItem row) {
    rows = ImmutableList.<RowItem>builder().add(row).addAll(rows).build();
    notifyDataSetChanged();
  }

  /**
   * Takes away the row at the top of the list, if there is one.
   */
  public final void removeFirstRow() {
    if (!rows.isEmpty()) {
      rows = rows.subList(1, rows.size());
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return rows.size();
  }

  @Override
  public RowItem getItem(int position) {
    return rows.get(position);
  }

  @Override
  public long getItemId(int position) {
    return rows.get(position).getItemId();
  }

  @Override
  public int getViewTypeCount() {
    return messageListAdapter.getViewTypeCount();
  }

  @Override
  public int getItemViewType(int position) {
    return messageListAdapter.getRowViewType(rows.get(position)).viewTypeIdentifier;
  }

  @Override
  public boolean isEnabled(int position) {
    return messageListAdapter.getRowViewType(rows.get(position)) != RowViewType.LOADING_MORE;
  }

  @Override
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    RowItem row = rows.get(position);
    View view = convertView != null
        ? convertView
        : messageListAdapter.createView(messageListAdapter.getRowViewType(row), parent);
    messageListAdapter.bindView(view, row);
    return view;
  }
}
