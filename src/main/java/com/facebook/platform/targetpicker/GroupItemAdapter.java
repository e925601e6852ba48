/*
 * Feeds a list of the viewer's groups to a list view. setItems swaps in a new list and asks the
 * view to redraw, createView makes a GroupItemView for each row, and bindView fills that view from
 * the group at its row.
 */
package com.facebook.platform.targetpicker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupBasicModel;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.collect.ImmutableList;

/**
 * Adapter for the viewer's groups in the share target picker, one GroupItemView a group.
 */
public class GroupItemAdapter extends FbBaseAdapter {
  private final Activity activity;
  private ImmutableList<FetchGroupGraphQLModels$GroupBasicModel> items;

  public GroupItemAdapter(Activity activity) {
    this.activity = activity;
  }

  public final void setItems(ImmutableList<FetchGroupGraphQLModels$GroupBasicModel> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public final View createView(int type, ViewGroup parent) {
    return new GroupItemView(parent.getContext());
  }

  @Override
  public final void bindView(Object item, View view, int type, ViewGroup parent) {
    ((GroupItemView) view).bind((FetchGroupGraphQLModels$GroupBasicModel) item);
  }

  @Override
  public int getCount() {
    // Zero rows until the groups arrive.
    return items != null ? items.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // Only called for positions below getCount, so items is set by then.
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions serve as ids, so a group does not keep its id when setItems changes the list.
    return (long) position;
  }
}
