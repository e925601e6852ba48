package com.facebook.common.viewport;

import android.view.View;

import com.facebook.common.viewport.annotations.IsOverlayTrackingEnabled;
import com.facebook.common.viewport.annotations.IsViewportOffsetEnabled;
import com.facebook.common.viewport.qe.AutoQESpecForViewportTestModule;
import com.facebook.common.viewport.util.ViewportUtils;
import com.facebook.debug.tracer.Tracer;
import com.facebook.widget.listview.ScrollingViewProxy;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Scroll listener that tracks which items are in the viewport and notifies its listeners.
 */
public class ViewportMonitor implements ScrollingViewProxy.OnScrollListener {

  /**
   * -1 means no range has been recorded yet. On the first scroll every visible position therefore
   * counts as outside the previous range and gets onItemScrolledOut.
   */
  private int firstVisiblePosition = -1;
  private int lastVisiblePosition = -1;
  private boolean trackingEnabled = true;
  /**
   * Reused for both the item's and the list's screen location; index 1 holds the y coordinate.
   */
  private final int[] locationBuffer = new int[2];
  private final List<ViewportEventListener> listeners = Lists.newArrayList();
  private final Set<Object> visibleItems = Sets.newHashSet();
  /**
   * Scratch set used only inside refreshViewport, and empty between calls.
   */
  private final Set<Object> previouslyVisibleItems = Sets.newHashSet();
  /**
   * Items counted visible during the current onScroll; it is cleared at the start of each scroll.
   */
  private final Set<Object> notifiedItems = Sets.newHashSet();
  private final boolean overlayTrackingEnabled;
  private final boolean viewportOffsetEnabled;
  private int topInset = 0;

  private final AutoQESpecForViewportTestModule qeSpec;

  @Inject
  public ViewportMonitor(AutoQESpecForViewportTestModule qeSpec,
      @IsOverlayTrackingEnabled Provider<Boolean> overlayTrackingEnabledProvider,
      @IsViewportOffsetEnabled Provider<Boolean> viewportOffsetEnabledProvider) {
    this.qeSpec = qeSpec;
    // Both gatekeepers are read once here, so later changes do not affect an existing monitor.
    overlayTrackingEnabled = overlayTrackingEnabledProvider.get().booleanValue();
    viewportOffsetEnabled = viewportOffsetEnabledProvider.get().booleanValue();
  }

  public final void addListener(ViewportEventListener listener) {
    // A duplicate registration is ignored, so a listener is never notified twice for one event.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * Set the top inset. With overlay tracking enabled, items whose bottom is not below this
   * inset are not counted as in the viewport.
   */
  public final void setTopInset(int topInset) {
    this.topInset = topInset;
  }

  @Override
  public final void onScroll(ScrollingViewProxy scrollingView, int firstVisible,
      int visibleCount, int totalCount) {
    if (!trackingEnabled) {
      return;
    }

    Tracer.startTracer("ViewportMonitor.onScroll");

    // The old range must be captured before it is overwritten, because both the scrolled-out and
    // the scrolled-away checks compare against it.
    final int previousFirstVisiblePosition = firstVisiblePosition;
    final int previousLastPosition = lastVisiblePosition;
    firstVisiblePosition = firstVisible;
    // Example: firstVisible 10 and visibleCount 4 give last 13. A visibleCount of 0 gives an empty
    // range (last = first - 1).
    lastVisiblePosition = firstVisible + visibleCount - 1;

    // clear out the items counted as visible in this scroll
    notifiedItems.clear();

    final int numAdapterEntries = scrollingView.getAdapter().getCount();
    Object lastItem = null;

    // The adapter count bounds the loop. With 10 entries, firstVisible 8 and visibleCount 4, only
    // positions 8 and 9 are read.
    for (int numCounted = 0, pos = firstVisiblePosition; numCounted < visibleCount &&
        pos < numAdapterEntries; numCounted++, pos++) {

      Object item = scrollingView.getItemAtPosition(pos);

      // notify items at positions that were outside the previous visible range
      if (pos < previousFirstVisiblePosition || pos > previousLastPosition) {
        notifyItemScrolledOut(scrollingView, item, firstVisiblePosition, numCounted);
      }

      // always notify that an item has been scrolled
      notifyItemScrolled(scrollingView, item, numCounted);

      // skip an item that was the last one counted as visible
      if (item == lastItem) {
        continue;
      }

      boolean notifiedItemVisible = true;
      if (overlayTrackingEnabled) {
        // The inset check runs first, and the screen-location offset check runs only while the
        // item is still counted visible.
        notifiedItemVisible &= isItemBelowTopInset(scrollingView, pos);
      }

      if (notifiedItemVisible && viewportOffsetEnabled) {
        notifiedItemVisible &=
            (ViewportUtils.isExemptFromOffset(item) || !isItemOffscreen(scrollingView, pos));
      }

      if (notifiedItemVisible) {
        // add is true only the first time, so onItemEnteredViewport fires once until the item
        // exits. onItemBecameVisible fires once per scroll.
        if (visibleItems.add(item)) {
          notifyItemEnteredViewport(item);
        }
        if (notifiedItems.add(item)) {
          notifyItemBecameVisible(scrollingView, item, numCounted);
        }
        lastItem = item;
      }
    }

    // notify that items have scrolled out of the top or bottom of the list
    for (int pos = previousFirstVisiblePosition; pos <= previousLastPosition &&
        pos < totalCount; pos++) {
      if (pos < firstVisiblePosition || pos > lastVisiblePosition) {
        Object item = scrollingView.getItemAtPosition(pos);
        notifyItemScrolledAway(item);
        // An item counted visible in this scroll, for example at another position, stays in the
        // viewport.
        if (!notifiedItems.contains(item) && visibleItems.remove(item)) {
          notifyItemExitedViewport(item);
        }
      }
    }

    Tracer.stopTracer();
  }

  @Override
  public final void onScrollStateChanged(ScrollingViewProxy scrollingView, int newState) {
    // Not implemented
  }

  @VisibleForTesting
  private boolean isItemBelowTopInset(ScrollingViewProxy scrollingView, int pos) {
    if (scrollingView == null) {
      return false;
    }

    int startPosition = scrollingView.getChildPositionOffset();
    // getChildAt takes a child index. Example: offset 5 and position 7 give child 2. A missing
    // child counts as not below the inset.
    View view = scrollingView.getChildAt(pos - startPosition);
    return (view != null) && (view.getBottom() > topInset);
  }

  private boolean isItemOffscreen(ScrollingViewProxy scrollingView, int pos) {
    // When the experiment config disables the offset, no item is offscreen.
    if (!qeSpec.getOffsetConfig().isOffsetEnabled() || scrollingView == null) {
      return false;
    }

    int startPosition = scrollingView.getChildPositionOffset();
    View view = scrollingView.getChildAt(pos - startPosition);
    if (view == null) {
      return true;
    }

    // The top and bottom borders of the item
    view.getLocationOnScreen(locationBuffer);
    final int itemTop = locationBuffer[1];
    final int itemBottom = locationBuffer[1] + view.getHeight();

    // The top and bottom borders of the list
    scrollingView.getLocationOnScreen(locationBuffer);
    final int listTop = locationBuffer[1];
    final int listBottom = locationBuffer[1] + scrollingView.getHeight();

    // The offset is a percentage of the list height, taken from the top and the bottom of the
    // list, within which items are considered 'offscreen' and not counted in the viewport.
    final int offset = scrollingView.getHeight() * getOffsetPercent() / 100;

    // The viewport top is the list top plus the offset plus the inset.
    // The viewport bottom is the list bottom minus the offset
    return itemBottom < listTop + topInset + offset || itemTop > listBottom - offset;
  }

  /**
   * Return the offset to use when considering if the item is {@link #isItemOffscreen offscreen}.
   */
  private int getOffsetPercent() {
    return qeSpec.getOffsetConfig().getOffsetPercent();
  }

  public final void setTrackingEnabled(boolean trackingEnabled, ScrollingViewProxy scrollingView) {
    if (trackingEnabled) {
      // This resyncs the tracked items with the screen, so the next scroll starts from the current
      // state.
      refreshViewport(scrollingView);
    } else {
      clearViewport(scrollingView);
    }
    this.trackingEnabled = trackingEnabled;
  }

  /**
   * Compare the current content of the viewport with the monitor's internal viewport tracker and
   * notify if there's any changes.
   */
  public final void refreshViewport(ScrollingViewProxy scrollingView) {
    firstVisiblePosition = scrollingView.getFirstVisiblePosition();
    lastVisiblePosition = scrollingView.getLastVisiblePosition();
    // Every item still on screen is removed from this set, even one failing the checks, so it
    // stays tracked. Whatever remains has left the viewport.
    previouslyVisibleItems.addAll(visibleItems);

    for (int i = firstVisiblePosition; i <= lastVisiblePosition
        && i < scrollingView.getAdapter().getCount(); ++i) {
      final Object item = scrollingView.getItemAtPosition(i);
      boolean shouldNotifyItemEnteredViewport = true;
      if (viewportOffsetEnabled) {
        shouldNotifyItemEnteredViewport &=
            (ViewportUtils.isExemptFromOffset(item) || !isItemOffscreen(scrollingView, i));
      }

      if (shouldNotifyItemEnteredViewport && overlayTrackingEnabled) {
        shouldNotifyItemEnteredViewport &= isItemBelowTopInset(scrollingView, i);
      }
      if (shouldNotifyItemEnteredViewport) {
        if (visibleItems.add(item)) {
          notifyItemEnteredViewport(item);
        }
      }
      previouslyVisibleItems.remove(item);
    }

    for (Object item : previouslyVisibleItems) {
      if (visibleItems.remove(item)) {
        notifyItemExitedViewport(item);
      }
    }
    previouslyVisibleItems.clear();
  }

  /**
   * Notify listeners that the viewport was updated.
   */
  public final void notifyViewportUpdated(ScrollingViewProxy scrollingView) {
    // The size is read once, so a listener added during dispatch is not notified in this pass.
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onViewportUpdated(scrollingView);
    }
  }

  public final void clearViewport(ScrollingViewProxy scrollingView) {
    firstVisiblePosition = scrollingView.getFirstVisiblePosition();
    lastVisiblePosition = scrollingView.getLastVisiblePosition();
    // skip the items when the last visible position is past the end of the data
    int dataCount = scrollingView.getAdapter().getCount();
    // If the last position is past the data, no exit notifications are sent. clear() below then
    // drops items silently.
    if (lastVisiblePosition < dataCount) {
      for (int i = firstVisiblePosition; i <= lastVisiblePosition; ++i) {
        final Object item = scrollingView.getItemAtPosition(i);
        if (visibleItems.remove(item)) {
          notifyItemExitedViewport(item);
        }
      }
    }
    // Items tracked but not on screen are dropped here without onItemExitedViewport.
    visibleItems.clear();
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onViewportCleared(scrollingView);
    }
  }

  private void notifyItemScrolled(ScrollingViewProxy scrollingView, @Nullable Object item, int numCounted) {
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onItemScrolled(scrollingView, item, numCounted);
    }
  }

  private void notifyItemBecameVisible(ScrollingViewProxy scrollingView, Object item, int numCounted) {
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onItemBecameVisible(scrollingView, item, numCounted);
    }
  }

  @VisibleForTesting
  private void notifyItemEnteredViewport(Object item) {
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onItemEnteredViewport(item);
    }
  }

  private void notifyItemScrolledOut(ScrollingViewProxy scrollingView, @Nullable Object item, int firstVisiblePosition, int numCounted) {
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onItemScrolledOut(scrollingView, item, firstVisiblePosition, numCounted);
    }
  }

  @VisibleForTesting
  private void notifyItemExitedViewport(Object item) {
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onItemExitedViewport(item);
    }
  }

  private void notifyItemScrolledAway(@Nullable Object item) {
    for (int i = 0, l = listeners.size(); i < l; ++i) {
      listeners.get(i).onItemScrolledAway(item);
    }
  }

  private static ViewportMonitor buildFromInjector(com.facebook.inject.InjectorLike injector) {
    return new ViewportMonitor((AutoQESpecForViewportTestModule) AutoQESpecForViewportTestModule.getInstance(injector), com.facebook.common.viewport.Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider.getProvider(injector), com.facebook.common.viewport.Boolean_IsViewportOffsetEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  /**
   * Each call constructs a new monitor with its own tracking state.
   */
  public static ViewportMonitor getInstance(com.facebook.inject.InjectorLike injector) {
    return buildFromInjector(injector);
  }

  public static javax.inject.Provider<ViewportMonitor> getProvider(final com.facebook.inject.InjectorLike injector) {
    return new Provider_ViewportMonitor__com_facebook_common_viewport_ViewportMonitor__INJECTED_BY_TemplateInjector(injector);
  }

}
