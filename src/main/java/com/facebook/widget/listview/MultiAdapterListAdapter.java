package com.facebook.widget.listview;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * One list adapter showing the rows of several adapters one after another: the rows of the first
 * adapter, then those of the second, and so on. Each inner adapter keeps its own view types; a
 * change in any of them is a change of this adapter.
 */
public class MultiAdapterListAdapter extends FbBaseAdapter {
  private final FbListAdapter[] adapters;

  public MultiAdapterListAdapter(FbListAdapter[] adapters) {
    this.adapters = adapters;
    DataSetObserver observer = new DataSetObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onInvalidated() {
        notifyDataSetInvalidated();
      }
    };
    for (FbListAdapter adapter : adapters) {
      adapter.registerDataSetObserver(observer);
    }
  }

  @Override
  public int getCount() {
    int count = 0;
    for (FbListAdapter adapter : adapters) {
      count += adapter.getCount();
    }
    return count;
  }

  /**
   * The index of the adapter that shows the row at the position.
   */
  private int adapterIndexOf(int position) {
    int start = 0;
    for (int i = 0; i < adapters.length; i++) {
      int count = adapters[i].getCount();
      if (position < start + count) {
        return i;
      }
      start += count;
    }
    throw new IndexOutOfBoundsException("position " + position + " of " + start);
  }

  private int startOf(int adapterIndex) {
    int start = 0;
    for (int i = 0; i < adapterIndex; i++) {
      start += adapters[i].getCount();
    }
    return start;
  }

  /**
   * The position of the row within the adapter that shows it.
   */
  public int toInnerPosition(int position) {
    return position - startOf(adapterIndexOf(position));
  }

  @Override
  public Object getItem(int position) {
    int index = adapterIndexOf(position);
    return adapters[index].getItem(position - startOf(index));
  }

  @Override
  public long getItemId(int position) {
    int index = adapterIndexOf(position);
    return adapters[index].getItemId(position - startOf(index));
  }

  @Override
  public boolean areAllItemsEnabled() {
    for (FbListAdapter adapter : adapters) {
      if (!adapter.areAllItemsEnabled()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isEnabled(int position) {
    int index = adapterIndexOf(position);
    return adapters[index].isEnabled(position - startOf(index));
  }

  @Override
  public int getViewTypeCount() {
    int count = 0;
    for (FbListAdapter adapter : adapters) {
      count += adapter.getViewTypeCount();
    }
    return count;
  }

  /**
   * The inner adapter's view type, shifted past the view types of the adapters before it.
   */
  @Override
  public int getItemViewType(int position) {
    int index = adapterIndexOf(position);
    int innerType = adapters[index].getItemViewType(position - startOf(index));
    if (innerType == IGNORE_ITEM_VIEW_TYPE) {
      return IGNORE_ITEM_VIEW_TYPE;
    }
    return typeBaseOf(index) + innerType;
  }

  private int typeBaseOf(int adapterIndex) {
    int base = 0;
    for (int i = 0; i < adapterIndex; i++) {
      base += adapters[i].getViewTypeCount();
    }
    return base;
  }

  private int adapterIndexOfType(int itemViewType) {
    int base = 0;
    for (int i = 0; i < adapters.length; i++) {
      int count = adapters[i].getViewTypeCount();
      if (itemViewType < base + count) {
        return i;
      }
      base += count;
    }
    throw new IllegalArgumentException("view type " + itemViewType);
  }

  @Override
  public View createView(int itemViewType, ViewGroup parent) {
    int index = adapterIndexOfType(itemViewType);
    return adapters[index].createView(itemViewType - typeBaseOf(index), parent);
  }

  @Override
  public void bindView(Object item, View view, int itemViewType, ViewGroup parent) {
    int index = adapterIndexOfType(itemViewType);
    adapters[index].bindView(item, view, itemViewType - typeBaseOf(index), parent);
  }
}
