package com.facebook.common.viewport;

import android.view.View;
import android.widget.AbsListView;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.viewport.annotations.IsOverlayTrackingEnabled;
import com.facebook.common.viewport.annotations.IsViewportOffsetEnabled;
import com.facebook.common.viewport.qe.VPVImpressionLogThresholdsQuickExperiment;
import com.facebook.common.viewport.util.ViewportUtils;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.listview.BetterListView;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Glue class that keeps track of the viewport and can notify viewport event listeners of
 * interesting things that happen within the view.
 */
public class ViewportMonitor implements AbsListView.OnScrollListener {

  /**
   * Both are -1 until the first scroll or refresh. Every position is then above -1, so on the
   * first onScroll every visible item counts as entering range.
   */
  private int firstVisiblePosition = -1;
  private int lastVisiblePosition = -1;

  /**
   * Change this only through setTrackingEnabled, which also resets or clears impressions.
   */
  private boolean trackingEnabled = true;

  private final QuickExperimentController quickExperimentController;
  private final VPVImpressionLogThresholdsQuickExperiment thresholdsExperiment;
  private final Provider<Boolean> overlayTrackingEnabled;
  private final Provider<Boolean> viewportOffsetEnabled;

  // Recycled variable for screen locations
  private final int[] screenLocation = new int[2];

  private final List<ViewportEventListener> listeners = Lists.newArrayList();
  /**
   * Items impressed and not yet cleared. A true result from add is what gates onItemImpressed, so
   * each item is impressed once until cleared.
   */
  private final Set<Object> impressedItems = Sets.newHashSet();
  /**
   * Used only inside refreshVisibleItems and empty between calls.
   */
  private final Set<Object> staleItems = Sets.newHashSet();
  /**
   * Rebuilt on each onScroll. It holds only the items that passed every filter in that scroll.
   */
  private final Set<Object> viewportItems = Sets.newHashSet();
  /**
   * Pixels from the list's top edge that do not count as viewport; 0 excludes nothing.
   */
  private int viewportOffset = 0;

  @Inject
  public ViewportMonitor(
      QuickExperimentController quickExperimentController,
      VPVImpressionLogThresholdsQuickExperiment thresholds,
      @IsOverlayTrackingEnabled Provider<Boolean> gkProvider,
      @IsViewportOffsetEnabled Provider<Boolean> viewportOffsetGkProvider) {
    this.quickExperimentController = quickExperimentController;
    this.thresholdsExperiment = thresholds;
    this.overlayTrackingEnabled = gkProvider;
    this.viewportOffsetEnabled = viewportOffsetGkProvider;
  }

  public static ViewportMonitor getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  private static ViewportMonitor createFromInjector(final InjectorLike injector) {
    return new ViewportMonitor(
        (QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector),
        VPVImpressionLogThresholdsQuickExperiment.getInstance(injector),
        Boolean_IsOverlayTrackingEnabledGatekeeperAutoProvider.getOverlayTrackingEnabledProvider(injector),
        Boolean_IsViewportOffsetEnabledGatekeeperAutoProvider.getViewportOffsetEnabledProvider(injector));
  }

  public static Provider<ViewportMonitor> getProvider(final InjectorLike injector) {
    return new Provider_ViewportMonitor__com_facebook_common_viewport_ViewportMonitor__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Adding the same listener again is ignored. Listeners are notified in the order added.
   */
  public final void addListener(ViewportEventListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  /**
   * Save the viewport offset value locally so we can use it in
   * {@link #isItemVisible(android.widget.AbsListView, int)} while receiving the actual view
   * inside of {@link #onScroll(android.widget.AbsListView, int, int, int)}.
   */
  public final void setViewportOffset(int offset) {
    this.viewportOffset = offset;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
      int totalItemCount) {

    // While disabled, the stored range is not updated. setTrackingEnabled(true) resets it through
    // refreshVisibleItems.
    if (!trackingEnabled) {
      return;
    }

    // Save the current first/last so we can evaluate what removed from impressions.
    int impressedFirstVisiblePosition = firstVisiblePosition;
    int impressedLastVisiblePosition = lastVisiblePosition;

    firstVisiblePosition = view.getFirstVisiblePosition();
    lastVisiblePosition = view.getLastVisiblePosition();

    viewportItems.clear();
    // The loop is bounded by the adapter count as well as visibleItemCount, so positions past the
    // last adapter item are never read.
    int totalItems = view.getAdapter().getCount();
    Object lastItemVisited = null;

    // i is the offset within the visible range and is passed to listeners as itemCount.
    for (int i = 0, position = firstVisiblePosition;
        i < visibleItemCount && position < totalItems;
        i++, position++) {
      Object object = view.getItemAtPosition(position);

      // Item entered range event.
      if (position < impressedFirstVisiblePosition || position > impressedLastVisiblePosition) {
        notifyItemEnteredRange(view, object, i);
      }

      // 'Scrolled' event.
      notifyItemScrolled(view, object, i);

      // If there is multiple items, and multiple item views, within one adapter item, only record
      // the top-most as the item visited.
      if (object == lastItemVisited) {
        continue;
      }

      // Ignore items that are outside the overlay
      if (overlayTrackingEnabled.get() && !isItemVisible(view, position)) {
        continue;
      }

      // Ignore items which are too far hidden or whose view is null, unless the item is exempt
      // from the threshold.
      if (viewportOffsetEnabled.get() && !ViewportUtils.isExemptFromThreshold(object) &&
          isItemPartiallyHidden(view, position)) {
        continue;
      }

      // Set only after every filter passes.
      lastItemVisited = object;

      // 'Impressed' event. Only notify when the item is something that the impressions table did
      // not already have.
      if (impressedItems.add(object)) {
        notifyItemImpressed(object);
      }

      // 'Viewport' event. Only notify when the item is suddenly deemed to be a part of the
      // viewport.
      if (viewportItems.add(object)) {
        notifyItemViewportEntered(view, object, i);
      }
    }

    // 'Scrolled-off' history.
    for (int position = impressedFirstVisiblePosition;
         position <= impressedLastVisiblePosition && position < totalItems;
         position++) {
      // No longer visible.
      if (position < firstVisiblePosition || position > lastVisiblePosition) {
        // Only previous positions that fall outside the new range are examined. Positions still
        // visible keep their impressions.
        Object object = view.getItemAtPosition(position);
        notifyItemScrolledOff(object);

        // 'Removed' event. Impressions are cleared if an item did not make it to the current
        // batch.
        if (!viewportItems.contains(object)) {
          if (impressedItems.remove(object)) {
            notifyItemImpressionCleared(object);
          }
        }
      }
    }
  }

  /**
   * If enabled, check if the item is too far hidden according to the experiment threshold.
   * A missing view counts as hidden.
   */
  private boolean isItemPartiallyHidden(AbsListView listView, int position) {
    // When the experiment is off, nothing counts as hidden and no exposure is logged.
    if (!(
        quickExperimentController.getConfig(thresholdsExperiment)).enabled) {
      // Disabled -- still record the event.
      return false;
    }

    View view;
    if (listView instanceof BetterListView) {
      view = ((BetterListView) listView).getViewForPosition(position);
    } else {
      int firstPosition = listView.getFirstVisiblePosition();
      // The child index is relative to the first visible position.
      view = listView.getChildAt(position - firstPosition);
    }
    if (view == null) {
      return true;
    }
    // screenLocation is reused for both views; index 1 holds the y coordinate.
    view.getLocationOnScreen(screenLocation);
    int itemTop = screenLocation[1];
    int itemBottom = screenLocation[1] + view.getHeight();
    listView.getLocationOnScreen(screenLocation);
    int listTop = screenLocation[1];
    int listBottom = screenLocation[1] + listView.getHeight();

    // The threshold is the number of pixels you can hide before we care if it's too much.
    final VPVImpressionLogThresholdsQuickExperiment.Config config =
        
            quickExperimentController.getConfig(thresholdsExperiment);
    quickExperimentController.logExposure(thresholdsExperiment);
    // Multiplying before dividing keeps precision. Example: a 1000 px list and thresholdPercent 25
    // give 250. With listTop 100 and offset 0, an item ending above 350 or starting below 850
    // counts as hidden.
    final int threshold = listView.getHeight() * config.thresholdPercent / 100;

    // Now test if the threshold is being met
    return itemBottom < (listTop + viewportOffset) + threshold ||
        itemTop > listBottom - threshold;
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {
    // Unused
  }


  /**
   * Checks that the item's view exists and reaches below the viewport offset.
   * @param listView ListView
   * @param position The position
   * @return true if visible, false otherwise
   */
  @VisibleForTesting
  private boolean isItemVisible(AbsListView listView, int position) {
    View view;
    if (listView instanceof BetterListView) {
      view = ((BetterListView) listView).getViewForPosition(position);
    } else {
      int firstPosition = listView.getFirstVisiblePosition();
      view = listView.getChildAt(position - firstPosition);
    }

    // getBottom is relative to the list, so the offset is compared in list coordinates, not screen
    // ones.
    return view != null && view.getBottom() > viewportOffset;
  }

  /**
   * Starts or stops tracking.
   */
  public final void setTrackingEnabled(boolean enabled, AbsListView view) {
    // Impressions are refreshed or cleared before the flag changes.
    if (enabled) {
      refreshVisibleItems(view);
    } else {
      deactivateViewport(view);
    }
    this.trackingEnabled = enabled;
  }

  /**
   * Impresses the currently visible items and clears the impressions of all others.
   */
  public final void refreshVisibleItems(AbsListView view) {
    firstVisiblePosition = view.getFirstVisiblePosition();
    lastVisiblePosition = view.getLastVisiblePosition();

    // Seeded with every impression; each visible position is removed, leaving only off-screen
    // items to clear.
    staleItems.addAll(impressedItems);

    for (int i = firstVisiblePosition;
        i <= lastVisiblePosition && i < view.getAdapter().getCount();
        i++) {
      Object object = view.getItemAtPosition(i);

      if ((!viewportOffsetEnabled.get() || ViewportUtils.isExemptFromThreshold(object) ||
          !isItemPartiallyHidden(view, i))
          && (!overlayTrackingEnabled.get() || isItemVisible(view, i))
          && impressedItems.add(object)) {
        notifyItemImpressed(object);
      }

      // Removed even if the item failed the filters, so a visible but hidden item keeps an
      // impression it already had.
      staleItems.remove(object);
    }

    // any items left on the stale list aren't visible anymore, so clear their impressions
    for (Object object : staleItems) {
      if (impressedItems.remove(object)) {
        notifyItemImpressionCleared(object);
      }
    }
    staleItems.clear();
  }

  /**
   * The size is read once. A listener added during dispatch is not called in this pass.
   */
  public final void notifyViewportActivated(AbsListView listView) {
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onViewportActivated(listView);
    }
  }

  public final void deactivateViewport(AbsListView view) {
    firstVisiblePosition = view.getFirstVisiblePosition();
    lastVisiblePosition = view.getLastVisiblePosition();

    int totalCount = view.getAdapter().getCount();
    // Per-item clear events fire only when the last visible position is within the adapter.
    // Otherwise, and for off-screen items, impressions are dropped below without
    // onItemImpressionCleared.
    if (lastVisiblePosition < totalCount) {
      // make sure we clear impression on the items which are visible in the list currently.
      for (int position = firstVisiblePosition; position <= lastVisiblePosition; position++) {
        Object object = view.getItemAtPosition(position);
        if (impressedItems.remove(object)) {
          notifyItemImpressionCleared(object);
        }
      }
    }

    // Clear out all remaining impressions
    impressedItems.clear();

    // Deactivation is announced only after all impressions are gone.
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onViewportDeactivated(view);
    }
  }

  private void notifyItemScrolled(AbsListView listView, @Nullable Object itemObject, int itemCount) {
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onItemScrolled(listView, itemObject, itemCount);
    }
  }

  private void notifyItemViewportEntered(AbsListView absListView, Object object, int itemCount) {
    int size = listeners.size();
    for (int j = 0; j < size; j++) {
      listeners.get(j).onItemViewportEntered(absListView, object, itemCount);
    }
  }

  @VisibleForTesting
  private void notifyItemImpressed(Object object) {
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onItemImpressed(object);
    }
  }

  private void notifyItemEnteredRange(AbsListView listView, @Nullable Object itemObject,
      int itemCount) {
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onItemEnteredRange(listView, itemObject , itemCount);
    }
  }

  @VisibleForTesting
  private void notifyItemImpressionCleared(Object object) {
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onItemImpressionCleared(object);
    }
  }

  private void notifyItemScrolledOff(@Nullable Object itemObject) {
    int size = listeners.size();
    for (int i = 0; i < size; i++) {
      listeners.get(i).onItemScrolledOff(itemObject);
    }
  }

}
