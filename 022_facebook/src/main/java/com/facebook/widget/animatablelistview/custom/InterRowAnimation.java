/*
 * Moves a detached view between two list rows on an overlay. The constructor puts the view,
 * hidden, in a full-size wrapper on the parent layout and registers a scroll listener. Callers
 * look up the start and end row views by position and child id, measure offsets relative to the
 * parent layout, and drive translation and visibility. The first view found for each row is cached
 * with its visibility so it can be restored later. A different view on a later lookup, or any
 * scrolling, sets viewChanged, and remove() detaches the overlay and the listener.
 */
package com.facebook.widget.animatablelistview.custom;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.facebook.widget.ViewTransform;
import com.facebook.widget.listview.BetterListView;

import javax.annotation.Nullable;

class InterRowAnimation {

  private final Context context;
  private final BetterListView listView;
  private final FrameLayout parentLayout;
  private final FrameLayout wrapper;
  private final AbsListView.OnScrollListener scrollListener;
  private final int startPosition;
  private final int endPosition;
  private final ViewTransform viewTransform;
  private final int viewId;
  private final long duration;
  private View startView;
  private View endView;
  private int startVisibility;
  private int endVisibility;
  /**
   * Set by lookups that return a different row view and by the scroll listener, and read through
   * isViewChanged().
   */
  boolean viewChanged;
  private boolean removed;

  int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

  InterRowAnimation(
      Context context,
      BetterListView listView,
      FrameLayout parentLayout,
      View view,
      int startPosition,
      int endPosition,
      int viewId,
      long duration) {
    this.context = context;
    this.listView = listView;
    this.parentLayout = parentLayout;

    this.viewTransform = new ViewTransform(view);
    this.startPosition = startPosition;
    this.endPosition = endPosition;
    this.viewId = viewId;
    this.duration = duration;

    // Full-size overlay container that holds the animated view
    wrapper = new FrameLayout(this.context);
    FrameLayout.LayoutParams wrapperLP = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);
    wrapper.setLayoutParams(wrapperLP);
    this.parentLayout.addView(wrapper);
    // The view must not already have a parent, or addView throws.
    wrapper.addView(view);

    ViewGroup.LayoutParams viewLP = view.getLayoutParams();
    // Rebuilt as FrameLayout params that keep only the width and height, so the params match the
    // wrapper's type.
    view.setLayoutParams(
        new FrameLayout.LayoutParams(viewLP.width, viewLP.height));
    // Stays hidden until InterceptAnimation has a start offset to place it at.
    view.setVisibility(View.INVISIBLE);

    scrollListener = new InterRowAnimation$MyOnScrollListener(this);
    this.listView.addOnScrollListener(scrollListener);
  }

  void remove() {
    // The guard makes repeated calls, for example from both the cancel and end callbacks, do
    // nothing.
    if (!removed) {
      removed = true;
      parentLayout.removeView(wrapper);
      listView.removeOnScrollListener(scrollListener);
    }
  }

  View getStartView() {
    if (removed) {
      return null;
    }
    // Lookups repeat every frame. Once a view is cached, a different result, including null,
    // returns null and flags the change.
    View newView = findRowView(startPosition, viewId);
    if (startView != null && newView != startView) {
      viewChanged = true;
      return null;
    }
    // Visibility is captured only on the first successful lookup, before hideStartView sets it to
    // INVISIBLE, so restoreStartView can return the row to its original state.
    if (startView == null && newView != null) {
      startVisibility = newView.getVisibility();
    }
    startView = newView;
    return startView;
  }

  View getEndView() {
    if (removed) {
      return null;
    }
    View newView = findRowView(endPosition, viewId);
    // Same caching and change rule as getStartView.
    if (endView != null && newView != endView) {
      viewChanged = true;
      return null;
    }
    if (endView == null && newView != null) {
      endVisibility = newView.getVisibility();
    }
    endView = newView;
    return endView;
  }

  Point getOffset(@Nullable View view) {
    return computeOffset(view, parentLayout);
  }

  /**
   * Maps a position to a visible child. With first visible 5 and 1 header the base is 4, so
   * position 7 reads child 3. A negative index, an out-of-range child or a missing id gives null.
   */
  private View findRowView(int position, int viewId) {
    View view = null;
    int firstVisiblePosition =
        listView.getFirstVisiblePosition() - listView.getHeaderViewsCount();
    int wantedChild = position - firstVisiblePosition;
    if (wantedChild >= 0) {
      View wantedView = listView.getChildAt(wantedChild);
      if (wantedView != null) {
        view = wantedView.findViewById(viewId);
      }
    }
    return view;
  }

  /**
   * Both locations are in window coordinates, so the difference is the view's position inside
   * parentLayout. A row at y 300 with the parent at y 100 gives 200, and a null view gives null.
   */
  private Point computeOffset(View from, View to) {
    if (from != null && to != null) {
      int[] startLocation = new int[2];
      int[] endLocation = new int[2];
      from.getLocationInWindow(startLocation);
      to.getLocationInWindow(endLocation);
      int offsetX = startLocation[0] - endLocation[0];
      int offsetY = startLocation[1] - endLocation[1];
      return new Point(offsetX, offsetY);
    }
    return null;
  }

  int getStartPosition() {
    return startPosition;
  }

  int getEndPosition() {
    return endPosition;
  }

  long getDuration() {
    return duration;
  }

  void setViewVisibility(int visibility) {
    viewTransform.setVisibility(visibility);
  }

  void setTranslationX(float x) {
    viewTransform.setTranslationX(x);
  }

  void setTranslationY(float y) {
    viewTransform.setTranslationY(y);
  }

  void hideStartView() {
    View v = getStartView();
    if (v != null) {
      v.setVisibility(View.INVISIBLE);
    }
  }

  void hideEndView() {
    View v = getEndView();
    if (v != null) {
      v.setVisibility(View.INVISIBLE);
    }
  }

  void restoreStartView() {
    if (startView != null) {
      startView.setVisibility(startVisibility);
    }
  }

  void restoreEndView() {
    if (endView != null) {
      endView.setVisibility(endVisibility);
    }
  }

  boolean isViewChanged() {
    return viewChanged;
  }
}
