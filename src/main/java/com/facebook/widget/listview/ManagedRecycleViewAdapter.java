/*
 * Sits between a BetterListView and an FbListAdapter: data calls go straight to the delegate,
 * while getView picks a row from convertView, the shared pool or createView, in that order, and
 * then binds it. The constructor hooks three listeners that drive the rest: the delegate's data
 * changes are re-sent as this adapter's own, rows the list puts aside run the recycle callback,
 * and leaving the window triggers returnRowsToPool. getView tags each row with its view type so
 * that returnRowsToPool can later rebuild the pool key for it.
 */
package com.facebook.widget.listview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.google.common.base.Function;

import javax.annotation.Nullable;

/**
 * Wraps an {@link FbListAdapter} for a list view: rows are made by the adapter's createView (or
 * taken from the shared {@link FbListItemViewPoolManager}) and bound by its bindView. A row the
 * list puts aside goes through the recycle callback (to unbind it); when the list leaves the
 * window its rows go back to the shared pool.
 */
public class ManagedRecycleViewAdapter extends BaseAdapter implements WrapperListAdapter {

  private static final String TAG = "ManagedRecycleViewAdapter";

  private final BetterListView listView;
  private final FbListAdapter delegate;
  private final FbListItemViewPoolManager viewPoolManager;
  private final FbErrorReporter errorReporter;
  private final AnalyticsTagger analyticsTagger;
  @Nullable private final Function<View, ?> recycleCallback;

  public ManagedRecycleViewAdapter(
      BetterListView listView,
      FbListAdapter delegate,
      FbListItemViewPoolManager viewPoolManager,
      FbErrorReporter errorReporter,
      AnalyticsTagger analyticsTagger,
      @Nullable Function<View, ?> recycleCallback) {
    this.listView = listView;
    this.delegate = delegate;
    this.viewPoolManager = viewPoolManager;
    this.errorReporter = errorReporter;
    this.analyticsTagger = analyticsTagger;
    this.recycleCallback = recycleCallback;
    // Without this relay the list, which observes only this wrapper, would not refresh when the
    // delegate's data changes.
    delegate.registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onInvalidated() {
        notifyDataSetInvalidated();
      }
    });
    listView.setRecyclerListener(new AbsListView.RecyclerListener() {
      @Override
      public void onMovedToScrapHeap(View view) {
        onRowPutAside(view);
      }
    });
    listView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
      @Override
      public void onViewAttachedToWindow(View view) {
      }

      @Override
      public void onViewDetachedFromWindow(View view) {
        returnRowsToPool();
      }
    });
  }

  @Override
  public ListAdapter getWrappedAdapter() {
    return delegate;
  }

  @Override
  public int getCount() {
    return delegate.getCount();
  }

  @Override
  public Object getItem(int position) {
    return delegate.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    return delegate.getItemId(position);
  }

  @Override
  public boolean hasStableIds() {
    return delegate.hasStableIds();
  }

  @Override
  public int getItemViewType(int position) {
    return delegate.getItemViewType(position);
  }

  @Override
  public int getViewTypeCount() {
    return delegate.getViewTypeCount();
  }

  @Override
  public boolean areAllItemsEnabled() {
    return delegate.areAllItemsEnabled();
  }

  @Override
  public boolean isEnabled(int position) {
    return delegate.isEnabled(position);
  }

  @Override
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    // Read once and used for the pool key, the type tag and the bind, so all three agree.
    int viewType = delegate.getItemViewType(position);
    View view = convertView;
    if (view == null) {
      // Reached only when the list has no row to reuse; the key holds the delegate's class as well
      // as the type, so a pooled row only goes to an adapter of the same class.
      view = viewPoolManager.obtainView(poolKey(viewType));
    }
    if (view == null) {
      view = delegate.createView(viewType, parent);
      if (view == null) {
        errorReporter.softReport(TAG, "No view made for row type " + viewType);
      }
    }
    // returnRowsToPool pools only rows carrying an Integer under this tag, so children that did
    // not come through getView stay out of the pool.
    view.setTag(R.id.managed_recycle_view_type, viewType);
    analyticsTagger.tagChild(listView, view);
    // Binding runs on every call, whether the row is new, pooled or reused by the list.
    delegate.bindView(delegate.getItem(position), view, viewType, parent);
    return view;
  }

  private Object poolKey(int viewType) {
    // A delegate of class a.b.RowAdapter and view type 2 gives the key "a.b.RowAdapter:2"; equal
    // strings match in the pool's map, so separate adapter instances of one class share rows.
    return delegate.getClass().getName() + ":" + viewType;
  }

  private void onRowPutAside(View view) {
    if (recycleCallback != null) {
      recycleCallback.apply(view);
    }
  }

  /**
   * Takes the rows out of the list that left the window (it lays out new ones if it comes back)
   * and keeps them for the next list.
   */
  private void returnRowsToPool() {
    // The children are copied first because removeAllViewsInLayout empties the list's child list,
    // after which they could not be read.
    int count = listView.getChildCount();
    View[] rows = new View[count];
    for (int i = 0; i < count; i++) {
      rows[i] = listView.getChildAt(i);
    }
    listView.removeAllViewsInLayout();
    for (View row : rows) {
      Object viewType = row.getTag(R.id.managed_recycle_view_type);
      if (viewType instanceof Integer) {
        // The callback runs before pooling so that a row is unbound before another list can take
        // it; the pool drops it once its key already holds its limit of rows.
        onRowPutAside(row);
        viewPoolManager.recycleView(poolKey((Integer) viewType), row);
      }
    }
  }
}
