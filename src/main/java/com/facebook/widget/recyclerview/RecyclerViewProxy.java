package com.facebook.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.facebook.widget.listview.ScrollingViewProxy;

import javax.annotation.Nullable;

/**
 * The ScrollingViewProxy of a recycler view: its children are the rows, their positions the
 * adapter positions of the children laid out. A recycler view has no header rows. Its adapter
 * reads as a ListAdapter only when it is one too.
 */
public class RecyclerViewProxy implements ScrollingViewProxy {
  private final BetterRecyclerView recyclerView;

  public RecyclerViewProxy(BetterRecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public BetterRecyclerView getRecyclerView() {
    return recyclerView;
  }

  @Override
  public ViewGroup getContainer() {
    return recyclerView;
  }

  @Override
  @Nullable
  public ListAdapter getAdapter() {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    return adapter instanceof ListAdapter ? (ListAdapter) adapter : null;
  }

  @Override
  public int getHeight() {
    return recyclerView.getHeight();
  }

  @Override
  public void getLocationOnScreen(int[] location) {
    recyclerView.getLocationOnScreen(location);
  }

  /** The adapter position of the first child laid out, or NO_POSITION while none is. */
  @Override
  public int getFirstVisiblePosition() {
    return recyclerView.getChildCount() == 0
        ? RecyclerView.NO_POSITION
        : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
  }

  @Override
  public int getLastVisiblePosition() {
    return recyclerView.getLastVisiblePosition();
  }

  @Override
  public int getHeaderViewsCount() {
    return 0;
  }

  @Override
  @Nullable
  public View getChildAt(int index) {
    return recyclerView.getChildAt(index);
  }

  @Override
  public int indexOfChild(View child) {
    return recyclerView.indexOfChild(child);
  }

  @Override
  public int getChildPositionOffset() {
    return getFirstVisiblePosition();
  }

  @Override
  @Nullable
  public Object getItemAtPosition(int position) {
    ListAdapter adapter = getAdapter();
    return adapter == null || position < 0 || position >= adapter.getCount()
        ? null
        : adapter.getItem(position);
  }

  @Override
  public void setRecyclerListener(@Nullable final RecyclerListener listener) {
    recyclerView.setRecyclerListener(listener == null ? null : new RecyclerView.RecyclerListener() {
      @Override
      public void onViewRecycled(RecyclerView.ViewHolder holder) {
        listener.onMovedToScrapHeap(holder.itemView);
      }
    });
  }
}
