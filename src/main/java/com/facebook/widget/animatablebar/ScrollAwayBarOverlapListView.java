/*
 * Forwards each touch event and the events that reach onTouchEvent (for fling velocity) to the
 * delegate, along with scroll distances in pixels, so that the bar controllers it holds can move
 * with the list. The scroll listener is added only while the list is attached to a window. It
 * turns the list's row-based scroll reports into pixel deltas.
 */
package com.facebook.widget.animatablebar;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.facebook.widget.listview.BetterListView;

/**
 * List view that feeds touches, fling velocity and vertical scroll deltas to bar controllers
 * through its delegate, so bars laid over the list scroll away with it.
 */
public class ScrollAwayBarOverlapListView extends BetterListView
    implements ScrollAwayBarOverlapListViewLike {
  final ScrollAwayBarOverlapDelegate delegate = new ScrollAwayBarOverlapDelegate();
  private boolean isAttached;
  /**
   * The starting value of -1 makes the first report only record a baseline and send no delta.
   */
  private int lastFirstVisibleItem = -1;
  private int lastFirstItemTop;

  /**
   * A list reports positions, not pixels; the delta is taken from how far the first visible row
   * moved, and is left out when that row changes.
   */
  private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(
        AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      View firstChild = view.getChildAt(0);
      if (firstChild == null) {
        return;
      }
      int top = firstChild.getTop();
      // For example, if row 5 stays first and its top moves from -20 to -35, the delta is 15. It
      // is positive as content moves up.
      if (firstVisibleItem == lastFirstVisibleItem) {
        int delta = lastFirstItemTop - top;
        if (delta != 0) {
          delegate.onScrollChanged(delta);
        }
      }
      lastFirstVisibleItem = firstVisibleItem;
      lastFirstItemTop = top;
    }
  };

  public ScrollAwayBarOverlapListView(Context context) {
    super(context);
  }

  public ScrollAwayBarOverlapListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollAwayBarOverlapListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public final void addController(ScrollAwayBarOverListViewController controller) {
    // The current attachment state is passed along with each controller.
    this.delegate.addController(this.isAttached, controller);
  }

  @Override
  public void setScrollAwayBarController(ScrollAwayBarOverListViewController controller) {
    addController(controller);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The listener is added on attach and removed on detach, so a list that is detached and
    // attached again does not add it twice.
    addOnScrollListener(this.scrollListener);
    this.isAttached = true;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    removeOnScrollListener(this.scrollListener);
    this.isAttached = false;
  }

  @Override
  protected void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // After a configuration change, the delegate is told to reset its layouts.
    this.delegate.resetLayouts();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // The delegate sees every touch before the list handles it, including touches that a child
    // view consumes.
    this.delegate.dispatchTouchEvent(event);
    return super.dispatchTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Only events that reach the list's own touch handling feed the velocity tracking.
    this.delegate.trackVelocity(event);
    return super.onTouchEvent(event);
  }
}
