/*
 * Backs a list with one row per FilterDiff. setFilterDiffs swaps the backing list and asks the
 * list to rebind. bindView fills each inflated row with the filter title, the diff's pending value
 * key and an example hint, and sends the row's remove tap to the registered listener along with
 * that diff. DelegatedFilterListController registers itself as that listener and clears the diff's
 * value.
 */
package com.facebook.search.filters;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.search.model.FilterValue;
import com.facebook.search.model.MainFilter;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * An adapter which wraps a list of diffs for {@link MainFilter}s for
 * which a delegated view is shown. The rows display the filter name and current
 * value (if any), and allow to remove the value. Clicking on a row is handled by
 * {@link DelegatedFilterListController}.
 */
public class DelegatedFilterListAdapter extends LinearLayoutListViewBaseAdapter {

  /**
   * Starts empty, so getCount returns 0 before any diffs are set.
   */
  private ImmutableList<FilterDiff> filterDiffs = ImmutableList.of();
  /**
   * Must be set before any row's remove button is tapped, because the row callback calls it
   * directly.
   */
  DelegatedFilterListAdapter$OnRemoveFilterValueClickedListener listener;
  private final Resources resources;
  private final LayoutInflater layoutInflater;

  private static DelegatedFilterListAdapter createInstance(InjectorLike injector) {
    return new DelegatedFilterListAdapter(
        ResourcesMethodAutoProvider.getInstance(injector),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(injector));
  }

  public static DelegatedFilterListAdapter getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public DelegatedFilterListAdapter(Resources resources, LayoutInflater layoutInflater) {
    this.resources = resources;
    this.layoutInflater = layoutInflater;
  }

  /**
   * The diffs are the same objects the controller holds, so a later change to a diff's value shows
   * after notifyDataSetChanged.
   */
  public final void setFilterDiffs(ImmutableList<FilterDiff> filterDiffs) {
    this.filterDiffs = filterDiffs;
    notifyDataSetChanged();
  }

  public final void setOnRemoveFilterValueClickedListener(DelegatedFilterListAdapter$OnRemoveFilterValueClickedListener listener) {
    this.listener = listener;
  }

  @Override
  public final View newView(ViewGroup parent) {
    // attachToRoot is false so the list adds the row itself; the layout root must be a
    // DelegatedFilterRowView, because bindView casts to it.
    return layoutInflater.inflate(
        R.layout.graph_search_delegated_filter_row_view_instance,
        parent,
        false);
  }

  @Override
  public final void bindView(Object item, View view) {
    final FilterDiff filterDiff = (FilterDiff) item;
    final MainFilter mainFilter = filterDiff.getFilter();

    DelegatedFilterRowView delegatedFilterRowView = (DelegatedFilterRowView) view;
    final FilterValue value = filterDiff.getValue();
    delegatedFilterRowView.setFilterText(mainFilter.getTitle());
    // Shows the key of the diff's pending value, not the filter's original selection; passes null
    // when the diff has no value.
    delegatedFilterRowView.setFilterValue(value == null ? null : value.getKey());
    // The first predefined value's key serves as an example in the hint; with no predefined values
    // the hint is not set.
    if (!mainFilter.getValues().isEmpty()) {
      delegatedFilterRowView.setFilterValueHint(
          resources.getString(R.string.graph_search_filter_value_example,
              mainFilter.getValues().get(0).getKey()));
    }
    delegatedFilterRowView.setOnRemoveFilterValueClickedListener(
        new DelegatedFilterRowView$OnRemoveFilterValueClickedListener() {
          @Override
          public void onRemoveClicked() {
            // The callback captures this row's diff so the listener knows which filter to clear.
            listener.onRemoveFilterValueClicked(filterDiff);
          }
        });
  }

  @Override
  public int getCount() {
    return filterDiffs.size();
  }

  @Override
  public Object getItem(int position) {
    return filterDiffs.get(position);
  }
}
