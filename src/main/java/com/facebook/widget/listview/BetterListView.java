package com.facebook.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.facebook.fbui.draggable.Direction;
import com.facebook.fbui.draggable.Scrollable;
import com.facebook.widget.OnDrawListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;

/**
 * The app's list view: several scroll listeners at once, draw listeners, a saved scroll place,
 * and lookups of the row shown for an adapter position.
 */
public class BetterListView extends ListView {

  /**
   * Told when a finger goes down on the list.
   */
  public interface OnTouchDownListener {
    void onTouchDown();
  }

  /**
   * Told when the list is pulled past its first or last row.
   */
  public interface OnOverScrollListener {
    void onOverScroll();
  }

  private final CopyOnWriteArraySet<AbsListView.OnScrollListener> scrollListeners =
      new CopyOnWriteArraySet<AbsListView.OnScrollListener>();
  private final OnDrawListenerSet onDrawListenerSet = new OnDrawListenerSet();
  @Nullable private AbsListView.OnScrollListener onScrollListener;
  @Nullable private Scrollable scrollable;
  @Nullable private OnTouchDownListener onTouchDownListener;
  @Nullable private OnOverScrollListener onOverScrollListener;

  public BetterListView(Context context) {
    super(context);
    initialize();
  }

  public BetterListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public BetterListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  /**
   * Installs the listener that hands scroll events to every listener added. The constructors call
   * it; calling it again keeps the listeners.
   */
  public void initialize() {
    super.setOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
          onScrollListener.onScrollStateChanged(view, scrollState);
        }
        for (AbsListView.OnScrollListener listener : scrollListeners) {
          listener.onScrollStateChanged(view, scrollState);
        }
      }

      @Override
      public void onScroll(
          AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollListener != null) {
          onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        for (AbsListView.OnScrollListener listener : scrollListeners) {
          listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
      }
    });
  }

  /**
   * Kept for the callers that set one listener; it is called with the ones added.
   */
  @Override
  public void setOnScrollListener(@Nullable AbsListView.OnScrollListener listener) {
    onScrollListener = listener;
  }

  public void addOnScrollListener(AbsListView.OnScrollListener listener) {
    scrollListeners.add(listener);
  }

  public void removeOnScrollListener(AbsListView.OnScrollListener listener) {
    scrollListeners.remove(listener);
  }

  public void setOnTouchDownListener(@Nullable OnTouchDownListener listener) {
    this.onTouchDownListener = listener;
  }

  public void setOnOverScrollListener(@Nullable OnOverScrollListener listener) {
    this.onOverScrollListener = listener;
  }

  @Override
  protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    if (clampedY && onOverScrollListener != null) {
      onOverScrollListener.onOverScroll();
    }
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN && onTouchDownListener != null) {
      onTouchDownListener.onTouchDown();
    }
    return super.onInterceptTouchEvent(event);
  }

  public void addOnDrawListener(OnDrawListenerSet.OnDrawListener listener) {
    onDrawListenerSet.addListener(listener);
  }

  public void removeOnDrawListener(OnDrawListenerSet.OnDrawListener listener) {
    onDrawListenerSet.removeListener(listener);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    onDrawListenerSet.dispatchOnDraw();
  }

  /**
   * Lets the given object answer whether the list can scroll further in a direction.
   */
  public void setScrollable(@Nullable Scrollable scrollable) {
    this.scrollable = scrollable;
  }

  public boolean canScrollInDirection(Direction direction) {
    if (scrollable != null) {
      return scrollable.canScrollInDirection(direction);
    }
    switch (direction) {
      case UP:
        return !isAtTop();
      case DOWN:
        return !isAtBottom();
      default:
        return false;
    }
  }

  /**
   * Whether the first row is shown with its top at the list's top (or the list is empty).
   */
  public boolean isAtTop() {
    if (getChildCount() == 0) {
      return true;
    }
    return getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop();
  }

  /**
   * Whether the last row is shown with its bottom within the list (or the list is empty).
   */
  public boolean isAtBottom() {
    int count = getChildCount();
    if (count == 0) {
      return true;
    }
    return getLastVisiblePosition() == getCount() - 1
        && getChildAt(count - 1).getBottom() <= getHeight() - getPaddingBottom();
  }

  /**
   * The row view shown for the adapter position, or null when it is not on screen.
   */
  @Nullable
  public View getViewForPosition(int position) {
    int index = position - getFirstVisiblePosition();
    if (index < 0 || index >= getChildCount()) {
      return null;
    }
    return getChildAt(index);
  }

  /**
   * Records the first visible row and its offset.
   */
  public void saveScrollState(ListScrollStateSnapshot snapshot) {
    View first = getChildAt(0);
    snapshot.set(getFirstVisiblePosition(), first == null ? 0 : first.getTop());
  }

  /**
   * Makes every row be laid out (and bound) again.
   */
  public void invalidateRows() {
    invalidateViews();
  }

  /**
   * Drops the listeners, so the list holds no references to its users any more.
   */
  public void release() {
    scrollListeners.clear();
    onScrollListener = null;
    scrollable = null;
    onTouchDownListener = null;
    onOverScrollListener = null;
    setRecyclerListener(null);
  }
}
