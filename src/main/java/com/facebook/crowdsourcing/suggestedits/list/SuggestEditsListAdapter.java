/*
 * Backs an Android list with two immutable row lists, the header rows first and then the section
 * rows, indexed as one sequence. setHeader and setSections each copy their input and call
 * notifyDataSetChanged, so the list redraws. getView reuses a recycled view when it gets one, and
 * it rebinds through the view factories manager on every call.
 */
package com.facebook.crowdsourcing.suggestedits.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.inject.Inject;

/**
 * The suggest-edits list: the header rows, then the rows of the cards. Header and cards arrive
 * separately (SuggestEditsController), in either order; each replaces only its own rows. Rows are
 * made and bound by the view factory of their kind.
 */
public class SuggestEditsListAdapter extends BaseAdapter {

  private final SuggestEditsViewFactoriesManager viewFactoriesManager;
  /**
   * Both start empty, so count and lookups work before any data arrives.
   */
  private ImmutableList<SuggestEditsListItem> headerItems = ImmutableList.of();
  private ImmutableList<SuggestEditsListItem> sectionItems = ImmutableList.of();

  @Inject
  public SuggestEditsListAdapter(SuggestEditsViewFactoriesManager viewFactoriesManager) {
    this.viewFactoriesManager = viewFactoriesManager;
  }

  public static SuggestEditsListAdapter getInstance(InjectorLike injector) {
    return new SuggestEditsListAdapter(SuggestEditsViewFactoriesManager.getManager(injector));
  }

  public void setHeader(List<SuggestEditsListItem> header) {
    // copyOf snapshots the list, so later changes to the caller's list don't reach the adapter.
    headerItems = ImmutableList.copyOf(header);
    notifyDataSetChanged();
  }

  public void setSections(List<SuggestEditsListItem> sections) {
    sectionItems = ImmutableList.copyOf(sections);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return headerItems.size() + sectionItems.size();
  }

  @Override
  public SuggestEditsListItem getItem(int position) {
    // Positions below the header size map to header rows and the rest shift down; for example,
    // with 1 header row and 4 section rows, position 3 is sectionItems index 2.
    return position < headerItems.size()
        ? headerItems.get(position)
        : sectionItems.get(position - headerItems.size());
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so a row's id changes when rows above it are added or removed.
    return position;
  }

  @Override
  public int getViewTypeCount() {
    // One view type per enum constant, matching the ordinal from getItemViewType; ListView then
    // only hands back a convertView of the same type.
    return SuggestEditsListViewType.values().length;
  }

  @Override
  public int getItemViewType(int position) {
    return getItem(position).viewType.ordinal();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SuggestEditsListItem item = getItem(position);
    // A recycled view is already of this row's type, so only a missing one is created.
    View view = convertView != null
        ? convertView
        : viewFactoriesManager.createView(parent, item.viewType);
    viewFactoriesManager.bindView(view, item.viewModel, item.viewType);
    return view;
  }
}
