package com.facebook.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * An adapter observer that hears every kind of change as one: each range change, insert, remove
 * and move is passed on to {@link #onChanged()}, so a subclass overrides that alone.
 */
public abstract class SimpleAdapterDataObserver extends RecyclerView.AdapterDataObserver {

  @Override
  public void onChanged() {
  }

  @Override
  public void onItemRangeChanged(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public void onItemRangeInserted(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public void onItemRangeRemoved(int positionStart, int itemCount) {
    onChanged();
  }

  @Override
  public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
    onChanged();
  }
}
