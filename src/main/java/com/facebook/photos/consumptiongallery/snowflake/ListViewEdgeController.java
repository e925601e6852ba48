package com.facebook.photos.consumptiongallery.snowflake;

import android.widget.AbsListView;

import com.facebook.widget.listview.BetterListView;

import javax.annotation.Nullable;

/**
 * Watches a list's scrolling and tells its listener each time the list comes to, or leaves, the
 * top or bottom of its content.
 */
public class ListViewEdgeController {
  private final BetterListView listView;
  @Nullable private ListViewEdgeController$ListViewEdgeListener listener;
  @Nullable private ListViewEdgeController$EdgeState edgeState;

  public ListViewEdgeController(BetterListView listView) {
    this.listView = listView;
    listView.addOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
      }

      @Override
      public void onScroll(
          AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        update();
      }
    });
  }

  /**
   * The listener is told the list's current state at once, and then on every change.
   */
  public void setListener(@Nullable ListViewEdgeController$ListViewEdgeListener listener) {
    this.listener = listener;
    edgeState = null;
    update();
  }

  private void update() {
    boolean atTop = listView.isAtTop();
    boolean atBottom = listView.isAtBottom();
    ListViewEdgeController$EdgeState state;
    if (atTop && atBottom) {
      state = ListViewEdgeController$EdgeState.HIT_BOTH;
    } else if (atTop) {
      state = ListViewEdgeController$EdgeState.HIT_TOP;
    } else if (atBottom) {
      state = ListViewEdgeController$EdgeState.HIT_BOTTOM;
    } else {
      state = ListViewEdgeController$EdgeState.HIT_NONE;
    }
    if (state != edgeState) {
      edgeState = state;
      if (listener != null) {
        listener.onEdgeStateChanged(listView, state);
      }
    }
  }
}
