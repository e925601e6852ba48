package com.facebook.widget.listview;

import android.view.View;
import android.widget.AbsListView;

import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.common.userinteraction.UserInteractionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Preloads the items of a list around its visible rows while the list scrolls: the visible items
 * and a buffer of items above and below them. A subclass says what preloading an item means and
 * whether an item is already preloaded; items that leave the buffer are handed to cancelPreload.
 * Positions are adapter positions (header rows are not counted).
 *
 * <p>Unless told to preload during user interaction, the preloader waits while the user touches or
 * flings, and catches up once the interaction ends. It listens to the list and to the interaction
 * controller while the list is attached to a window.
 */
public abstract class ListViewPreloader {

  /** In which order the items of the buffer are preloaded. */
  public enum PreloadDirection {
    /** The visible items first, then outwards. */
    CLOSEST_FIRST,
    /** The items at the edges of the buffer first, the visible ones last. */
    FURTHEST_FIRST,
  }

  /** Which items are preloaded. */
  public enum PreloadType {
    /** The visible items and the items of the buffer around them. */
    ALL_ONSCREEN_AND_OFFSCREEN,
  }

  /** How many items above and below the visible ones are preloaded; asked on every pass. */
  public interface BufferSizeCalculator {
    int getBufferSize();
  }

  private final BetterListView listView;
  private final BufferSizeCalculator bufferSizeCalculator;
  private final PreloadDirection preloadDirection;
  private final PreloadType preloadType;
  private final UserInteractionController userInteractionController;
  private final boolean preloadDuringUserInteraction;

  /** Adapter positions of the last pass's buffer, so those that leave it can be cancelled. */
  private final Set<Integer> bufferedPositions = new HashSet<Integer>();
  private int firstVisible = -1;
  private int lastVisible = -1;
  private int itemCount;
  /** A pass was skipped during user interaction and runs when the interaction ends. */
  private boolean passPending;

  private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(
        AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      onListScrolled(firstVisibleItem, visibleItemCount, totalItemCount);
    }
  };

  private final UserInteractionListener interactionListener = new UserInteractionListener() {
    @Override
    public void onUserInteractionChanged(boolean userInteracting) {
      if (!userInteracting && passPending) {
        preload();
      }
    }
  };

  public ListViewPreloader(
      BetterListView listView,
      int bufferSize,
      PreloadDirection preloadDirection,
      PreloadType preloadType,
      UserInteractionController userInteractionController,
      boolean preloadDuringUserInteraction) {
    this(
        listView,
        new FixedBufferSize(bufferSize),
        preloadDirection,
        preloadType,
        userInteractionController,
        preloadDuringUserInteraction);
  }

  public ListViewPreloader(
      BetterListView listView,
      BufferSizeCalculator bufferSizeCalculator,
      PreloadDirection preloadDirection,
      PreloadType preloadType,
      UserInteractionController userInteractionController,
      boolean preloadDuringUserInteraction) {
    this.listView = listView;
    this.bufferSizeCalculator = bufferSizeCalculator;
    this.preloadDirection = preloadDirection;
    this.preloadType = preloadType;
    this.userInteractionController = userInteractionController;
    this.preloadDuringUserInteraction = preloadDuringUserInteraction;
    listView.addOnScrollListener(scrollListener);
    if (!preloadDuringUserInteraction) {
      listView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
          ListViewPreloader.this.userInteractionController.addListener(interactionListener);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
          ListViewPreloader.this.userInteractionController.removeListener(interactionListener);
        }
      });
      if (listView.getWindowToken() != null) {
        userInteractionController.addListener(interactionListener);
      }
    }
  }

  /** Starts preloading the item at the adapter position. */
  public abstract void preloadItem(int position);

  public abstract boolean isItemPreloaded(int position);

  /** The item left the buffer before its preload was needed. */
  public abstract void cancelPreload(int position);

  /** Called after each pass that handed items to preloadItem. */
  public void onPreloadCompleted() {
  }

  private void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    int headers = listView.getHeaderViewsCount();
    int count = Math.max(0, totalItemCount - headers - listView.getFooterViewsCount());
    int first = Math.max(0, firstVisibleItem - headers);
    int last = Math.min(count - 1, firstVisibleItem + visibleItemCount - 1 - headers);
    if (first == firstVisible && last == lastVisible && count == itemCount && !passPending) {
      return;
    }
    firstVisible = first;
    lastVisible = last;
    itemCount = count;
    preload();
  }

  private void preload() {
    if (!preloadDuringUserInteraction && userInteractionController.isUserInteracting()) {
      passPending = true;
      return;
    }
    passPending = false;
    if (itemCount == 0 || lastVisible < firstVisible) {
      cancelAll(Collections.<Integer>emptySet());
      return;
    }
    int bufferSize = Math.max(0, bufferSizeCalculator.getBufferSize());
    int start = Math.max(0, firstVisible - bufferSize);
    int end = Math.min(itemCount - 1, lastVisible + bufferSize);

    List<Integer> positions = new ArrayList<Integer>();
    for (int position = start; position <= end; position++) {
      if (preloadType == PreloadType.ALL_ONSCREEN_AND_OFFSCREEN
          || position < firstVisible
          || position > lastVisible) {
        positions.add(position);
      }
    }
    cancelAll(new HashSet<Integer>(positions));

    Collections.sort(positions, new Comparator<Integer>() {
      @Override
      public int compare(Integer lhs, Integer rhs) {
        int order = distanceFromVisible(lhs) - distanceFromVisible(rhs);
        return preloadDirection == PreloadDirection.CLOSEST_FIRST ? order : -order;
      }
    });
    boolean preloaded = false;
    for (Integer position : positions) {
      bufferedPositions.add(position);
      if (!isItemPreloaded(position)) {
        preloadItem(position);
        preloaded = true;
      }
    }
    if (preloaded) {
      onPreloadCompleted();
    }
  }

  /** Cancels the positions of the last pass that are not kept. */
  private void cancelAll(Set<Integer> kept) {
    List<Integer> left = new ArrayList<Integer>();
    for (Integer position : bufferedPositions) {
      if (!kept.contains(position)) {
        left.add(position);
      }
    }
    for (Integer position : left) {
      bufferedPositions.remove(position);
      if (position < itemCount) {
        cancelPreload(position);
      }
    }
  }

  private int distanceFromVisible(int position) {
    if (position < firstVisible) {
      return firstVisible - position;
    }
    if (position > lastVisible) {
      return position - lastVisible;
    }
    return 0;
  }

  private static class FixedBufferSize implements BufferSizeCalculator {
    private final int bufferSize;

    FixedBufferSize(int bufferSize) {
      this.bufferSize = bufferSize;
    }

    @Override
    public int getBufferSize() {
      return bufferSize;
    }
  }
}
