package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.facebook.orca.threadview.seenheads.SeenHeadsDecoration;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ScrollState;
import com.facebook.widget.listview.ScrollState$ScrollPosition;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

/**
 * The thread view's message list (layout message_list_list_view). It is busy while the user
 * touches it or it scrolls; when asked to (setBroadcastInteractionChanges), each start and end of
 * the user's interaction is sent as a local broadcast. The seen heads decorations added to it are
 * drawn over its rows, and its scroll state names the visible rows' offsets by item id.
 */
public class ThreadViewMessagesListView extends BetterListView {
  /** Sent when the user starts or stops touching or scrolling the message list. */
  public static final String ACTION_INTERACTION_CHANGED =
      "com.facebook.orca.threadview.MESSAGE_LIST_INTERACTION_CHANGED";
  /** Boolean extra of ACTION_INTERACTION_CHANGED: whether the user now interacts with the list. */
  public static final String EXTRA_INTERACTING = "interacting";

  private final List<SeenHeadsDecoration> seenHeadsDecorations = Lists.newArrayList();
  private boolean broadcastInteractionChanges;
  private boolean touching;
  private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
  private boolean interacting;

  public ThreadViewMessagesListView(Context context) {
    super(context);
    listenToScrollState();
  }

  public ThreadViewMessagesListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    listenToScrollState();
  }

  public ThreadViewMessagesListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    listenToScrollState();
  }

  private void listenToScrollState() {
    addOnScrollListener(new AbsListView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(AbsListView view, int newScrollState) {
        scrollState = newScrollState;
        updateInteracting();
      }

      @Override
      public void onScroll(
          AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      }
    });
  }

  public void setBroadcastInteractionChanges(boolean broadcastInteractionChanges) {
    this.broadcastInteractionChanges = broadcastInteractionChanges;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    int action = event.getActionMasked();
    if (action == MotionEvent.ACTION_DOWN) {
      touching = true;
      updateInteracting();
    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
      touching = false;
      updateInteracting();
    }
    return super.dispatchTouchEvent(event);
  }

  private void updateInteracting() {
    boolean nowInteracting =
        touching || scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    if (nowInteracting == interacting) {
      return;
    }
    interacting = nowInteracting;
    if (broadcastInteractionChanges) {
      LocalBroadcastManager.getInstance(getContext()).sendBroadcast(
          new Intent(ACTION_INTERACTION_CHANGED).putExtra(EXTRA_INTERACTING, interacting));
    }
  }

  /**
   * Whether the user touches the list or it is still scrolling.
   */
  public boolean isBusy() {
    return interacting;
  }

  /**
   * Stops a scroll that is still under way (a fling or a smooth scroll to a row).
   */
  public void cancelPendingUpdates() {
    smoothScrollBy(0, 0);
  }

  /**
   * Back to the state of a new list: no scroll under way and no interaction.
   */
  public void reset() {
    cancelPendingUpdates();
    touching = false;
    scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    updateInteracting();
  }

  public void addSeenHeadsDecoration(SeenHeadsDecoration seenHeadsDecoration) {
    if (!seenHeadsDecorations.contains(seenHeadsDecoration)) {
      seenHeadsDecorations.add(seenHeadsDecoration);
      invalidate();
    }
  }

  public void removeSeenHeadsDecoration(SeenHeadsDecoration seenHeadsDecoration) {
    if (seenHeadsDecorations.remove(seenHeadsDecoration)) {
      invalidate();
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    for (SeenHeadsDecoration seenHeadsDecoration : seenHeadsDecorations) {
      seenHeadsDecoration.draw(canvas);
    }
  }

  /**
   * Where the list is: at its bottom, its top or between, with the top offset of each visible
   * row by its item id.
   */
  public ScrollState getScrollState() {
    ScrollState$ScrollPosition position = isAtBottom()
        ? ScrollState$ScrollPosition.BOTTOM
        : isAtTop() ? ScrollState$ScrollPosition.TOP : ScrollState$ScrollPosition.MIDDLE;
    Map<Long, Integer> itemOffsets = Maps.newHashMap();
    ListAdapter adapter = getAdapter();
    if (adapter != null) {
      int firstVisiblePosition = getFirstVisiblePosition();
      for (int i = 0; i < getChildCount(); i++) {
        int adapterPosition = firstVisiblePosition + i;
        if (adapterPosition < adapter.getCount()) {
          View child = getChildAt(i);
          itemOffsets.put(adapter.getItemId(adapterPosition), child.getTop());
        }
      }
    }
    return new ScrollState(position, itemOffsets);
  }
}
