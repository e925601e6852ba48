/*
 * List adapter that shows one photo row per item, each drawn by a PhotoResultsView from the item's
 * PhotoSpecs. Rows are appended through addItems and dropped together by clear, and each call is
 * followed by notifyDataSetChanged. getItems hands out a copy for re-layout. Photo clicks from
 * bound views come back to the adapter, which forwards the clicked string to the listener set with
 * setOnItemClickedListener, if any.
 */
package com.facebook.search.results.fragment.photos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.InjectorLike;
import com.facebook.search.results.fragment.common.ClearableResultsListAdapter;
import com.facebook.search.results.rows.sections.photos.OnItemClickedListener;
import com.facebook.search.results.rows.sections.photos.PhotoResultListItem;
import com.facebook.search.results.rows.sections.photos.PhotoResultsView;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class PhotoResultsListAdapter extends FbBaseAdapter
                                     implements ClearableResultsListAdapter, OnItemClickedListener {

  private final Context context;
  private List<PhotoResultListItem> items = Lists.newArrayList();
  private Set<PhotoResultListItem> boundItems = Sets.newHashSet();
  private OnItemClickedListener itemClickedListener;

  private static PhotoResultsListAdapter create(InjectorLike injector) {
    return new PhotoResultsListAdapter(injector.getInstance(Context.class));
  }

  /**
   * Returns a new adapter on every call.
   */
  public static PhotoResultsListAdapter getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public PhotoResultsListAdapter(Context context) {
    this.context = context;
  }

  public final void setOnItemClickedListener(OnItemClickedListener listener) {
    itemClickedListener = listener;
  }

  @Override
  public final View createView(int position, ViewGroup parent) {
    // Returns a fresh, empty view; bindView fills it in.
    return new PhotoResultsView(context);
  }

  @Override
  public final void bindView(Object item, View view, int position, ViewGroup parent) {
    PhotoResultsView resultsView = (PhotoResultsView) view;
    PhotoResultListItem photoListItem = (PhotoResultListItem) item;
    resultsView.setPhotoSpecs(photoListItem.getPhotoSpecs());
    // The adapter itself, not the outside listener, is set on the view, so a listener set or
    // replaced later still receives clicks from views bound earlier.
    resultsView.setOnItemClickedListener(this);
    boundItems.add(photoListItem);
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are only positions, so they do not follow an item across clear and re-adding.
    return position;
  }

  // One view type per number of photos in a row.
  @Override
  public int getItemViewType(int position) {
    // Rows from PhotoResultsLayoutUtil hold one to ten photos, giving types 0 through 9, within
    // the ten that getViewTypeCount declares.
    return items.get(position).getPhotoSpecs().size() - 1;
  }

  @Override
  public int getViewTypeCount() {
    return 10;
  }

  public final void addItems(ImmutableList<PhotoResultListItem> items) {
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public final ImmutableList<PhotoResultListItem> getItems() {
    return ImmutableList.copyOf(items);
  }

  @Override
  public final void clear() {
    // New collections replace the old ones; lists already returned by getItems are copies and stay
    // unchanged.
    items = Lists.newArrayList();
    boundItems = Sets.newHashSet();
    notifyDataSetChanged();
  }

  @Override
  public final void onItemClicked(String s) {
    if (itemClickedListener != null) {
      itemClickedListener.onItemClicked(s);
    }
  }
}
