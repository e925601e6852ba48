/*
 * Routes Android list viewport callbacks to the injected feed logging handlers, and computes how
 * much of each feed unit is visible. Per-list state is reached through the list's adapter: wrapper
 * adapters are unwrapped until a NewsFeedAdapter is found, and that adapter supplies the height
 * tracker and the seen tracker. When an item enters the viewport, the tag is resolved to a
 * FeedUnit. Its top offset and height are then turned into a visible percent, which is passed to
 * every handler that accepts the tag. A single shared instance is built lazily inside the
 * singleton scope.
 */
package com.facebook.feed.logging;

import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.WrapperListAdapter;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.viewport.BaseViewportEventListener;
import com.facebook.feed.ui.NewsFeedAdapter;
import com.facebook.feed.ui.heighttracking.FeedUnitHeightTracker;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLHoldoutAdFeedUnit;
import com.facebook.graphql.model.ScrollableItemListFeedUnit;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Notifies FeedLoggingHandlers when items enter or leave the viewport and when impressions are
 * made for feed units.
 */
@Singleton
public class FeedLoggingViewportEventListener extends BaseViewportEventListener {
  /**
   * Kept as an immutable list so that every callback can loop by index in the injected set's
   * iteration order.
   */
  private final ImmutableList<FeedLoggingHandler> handlers;
  private final FeedUnitImpressionLoggerController impressionLoggerController;
  /**
   * Passed to handlers only when an item's impression is cleared; it stays UNKNOWN until
   * setAnalyticsTag is called.
   */
  @Nullable private AnalyticsTag analyticsTag = AnalyticsTag.UNKNOWN;

  @Inject
  public FeedLoggingViewportEventListener(
      Set<FeedLoggingHandler> handlers,
      FeedUnitImpressionLoggerController impressionLoggerController) {
    // Copies the injected set, so later changes to that set do not change which handlers are
    // notified.
    this.handlers = ImmutableList.copyOf(handlers);
    this.impressionLoggerController = impressionLoggerController;
  }

  public final void setAnalyticsTag(AnalyticsTag analyticsTag) {
    this.analyticsTag = analyticsTag;
  }

  @Override
  public final void onItemEnteredRange(AbsListView listView, @Nullable Object tag, int index) {
    // Height is recorded before seen tracking, so the height tracker holds this row's measurement
    // first.
    notifyHeightTracker(listView, index);
    FeedUnitSeenTracker seenTracker = getSeenTracker(listView);
    if (seenTracker != null) {
      seenTracker.trackItem(listView, tag, index);
    }
  }

  @Override
  public final void onItemImpressed(Object tag) {
    // Every handler is notified here with no isLoggable check; each handler decides for itself
    // whether the tag matters.
    for (int i = 0, n = handlers.size(); i < n; ++i) {
      handlers.get(i).onEnterViewport(tag);
    }
  }

  @Override
  public final void onItemImpressionCleared(Object tag) {
    for (int i = 0, n = handlers.size(); i < n; ++i) {
      handlers.get(i).onExitViewport(tag, analyticsTag);
    }
  }

  @Override
  public final void onItemScrolled(AbsListView listView, Object item, int index) {
    FeedUnitSeenTracker seenTracker = getSeenTracker(listView);
    if (seenTracker != null) {
      seenTracker.trackVisibleItem(listView, item, index);
    }
  }

  @Override
  public final void onItemViewportEntered(
      AbsListView listView,
      Object tag,
      int index) {
    // Tags may be a FeedUnit or a FeedEdge wrapping one; any other tag is ignored.
    FeedUnit feedUnit = getFeedUnit(tag);
    if (feedUnit == null || !shouldLog(feedUnit)) {
      return;
    }
    int listViewHeight = listView.getHeight();
    if (listViewHeight <= 0) {
      // List view hasn't been laid out yet.
      return;
    }
    // index is relative to the first visible position, matching getChildAt, and is not an adapter
    // position.
    View view = listView.getChildAt(index);
    if (view == null) {
      return;
    }
    FeedUnitHeightTracker heightTracker = getHeightTracker(listView);
    // With a height tracker, the offset and height may come from cached values rather than from
    // the view's current layout.
    int offset = computeOffset(listView, heightTracker, index, feedUnit, view);
    int height = computeHeight(listView, feedUnit, listViewHeight, view, index, heightTracker);
    if (height > 0) {
      int percent = computePercent(offset, height, listViewHeight);
      // A negative percent means the unit has no visible part, so nothing is logged.
      if (percent >= 0) {
        logHeight(tag, percent);
      }
    }
  }

  /**
   * Switching the visible item of a scrollable unit is reported as a full exit at 0 percent, then
   * a full entry at 100 percent. Nothing happens if the position is unchanged.
   */
  public final void updateVisibleItemIndex(
      ScrollableItemListFeedUnit scrollableItemListFeedUnit, int i) {
    if (scrollableItemListFeedUnit.getVisibleItemPosition() != i) {
      // Simulate an item leaving the viewport.
      logHeight(scrollableItemListFeedUnit, 0);
      onItemImpressionCleared(scrollableItemListFeedUnit);
      // The position must be updated before the 100 percent entry, so handlers see the new visible
      // item.
      scrollableItemListFeedUnit.setVisibleItemPosition(i);
      shouldLog(scrollableItemListFeedUnit);
      logHeight(scrollableItemListFeedUnit, 100);
    }
  }

  @Override
  public final void onViewportDeactivated(AbsListView listView) {
    FeedUnitSeenTracker seenTracker = getSeenTracker(listView);
    if (seenTracker != null) {
      // Activation and deactivation both clear the seen state and flush queued impressions, so
      // neither carries from one activation to the next.
      seenTracker.clear();
    }
    // Pending impressions are flushed even when the adapter has no seen tracker.
    impressionLoggerController.flushPendingImpressions();
  }

  @Override
  public final void onViewportActivated(AbsListView listView) {
    FeedUnitSeenTracker seenTracker = getSeenTracker(listView);
    if (seenTracker != null) {
      seenTracker.clear();
    }
    impressionLoggerController.flushPendingImpressions();
  }

  private static FeedUnit getFeedUnit(Object tag) {
    if (tag instanceof FeedUnit) {
      return (FeedUnit) tag;
    } else if (tag instanceof FeedEdge) {
      return ((FeedEdge) tag).getFeedUnit();
    } else {
      return null;
    }
  }

  /**
   * Returns true as soon as any handler accepts the unit, and false if there are no handlers.
   */
  public final boolean shouldLog(FeedUnit feedUnit) {
    for (int i = 0, n = handlers.size(); i < n; ++i) {
      if (handlers.get(i).isLoggable(feedUnit)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Passes the visible percent for a tag to every handler that handles that tag.
   */
  @VisibleForTesting
  private void logHeight(Object tag, int percent) {
    // Unlike onItemImpressed, only handlers whose isLoggable accepts the tag receive the percent.
    for (int j = 0, numHandlers = handlers.size(); j < numHandlers; ++j) {
      FeedLoggingHandler handler = handlers.get(j);
      if (handler.isLoggable(tag)) {
        handler.onImpression(tag, percent);
      }
    }
  }

  /**
   * Passes the child view at the given index to the height tracker, if there is one.
   */
  private void notifyHeightTracker(AbsListView listView, int index) {
    FeedUnitHeightTracker heightTracker = getHeightTracker(listView);
    if (heightTracker != null) {
      int firstVisibleItem = listView.getFirstVisiblePosition();
      View view = listView.getChildAt(index);
      // Converts the child index to an adapter position by adding the first visible position.
      heightTracker.recordMeasuredHeight(view, firstVisibleItem + index);
    }
  }

  @Nullable
  private FeedUnitHeightTracker getHeightTracker(AbsListView listView) {
    NewsFeedAdapter adapter = getNewsFeedAdapter(listView);
    return adapter != null ? adapter.getHeightTracker() : null;
  }

  @Nullable
  private FeedUnitSeenTracker getSeenTracker(AbsListView listView) {
    NewsFeedAdapter adapter = getNewsFeedAdapter(listView);
    return adapter != null ? adapter.getSeenTracker() : null;
  }

  @Nullable
  private NewsFeedAdapter getNewsFeedAdapter(AbsListView listView) {
    return (listView != null) ? findNewsFeedAdapter(listView.getAdapter()) : null;
  }

  @Nullable
  private NewsFeedAdapter findNewsFeedAdapter(Adapter adapter) {
    // Recurses through any number of WrapperListAdapter layers and returns null if none of them is
    // a NewsFeedAdapter.
    if (adapter instanceof NewsFeedAdapter) {
      return (NewsFeedAdapter) adapter;
    } else if (adapter instanceof WrapperListAdapter) {
      return findNewsFeedAdapter(((WrapperListAdapter) adapter).getWrappedAdapter());
    } else {
      return null;
    }
  }

  /**
   * Returns the height of the item at the specified list position, using the value held by
   * the {@link FeedUnitHeightTracker} when one is available. Holdout ads report the list
   * view's height.
   */
  private static int computeHeight(
      AbsListView listView,
      FeedUnit feedUnit,
      int listViewHeight,
      View view,
      int index,
      @Nullable FeedUnitHeightTracker heightTracker) {
    // A holdout ad reports the list's own height. At offset 0 this gives overage 0 and a result of
    // 100 percent.
    if (feedUnit instanceof GraphQLHoldoutAdFeedUnit) {
      return listViewHeight;
    } else if (heightTracker != null) {
      int firstVisibleItem = listView.getFirstVisiblePosition();
      return heightTracker.getUnitHeight(feedUnit, firstVisibleItem + index);
    } else {
      return view.getHeight();
    }
  }

  /**
   * Computes the top offset of a view given the position in the list that it occupies.
   */
  private static int computeOffset(
      AbsListView listView,
      @Nullable FeedUnitHeightTracker heightTracker,
      int index,
      FeedUnit feedUnit,
      View view) {
    int offset = view.getTop();
    if (heightTracker != null) {
      int firstVisibleItem = listView.getFirstVisiblePosition();
      // Only the first visible child (index 0) subtracts the cached row height stored for the
      // first visible position; every other child keeps its view top unchanged.
      int curToTopHeight = (index != 0) ?
          0 : heightTracker.getCachedRowHeight(feedUnit, firstVisibleItem);
      offset -= curToTopHeight;
    }
    return offset;
  }

  /**
   * Subtracts the part cut off above the list and the part cut off below it. With offset -50,
   * height 200 and list height 1000, invScale is 50 and overage is 0, so the result is 100 -
   * 5000/200 = 75. With offset 900 and height 200, overage is 100, so the result is 50.
   */
  private static int computePercent(int offset, int height, int listViewHeight) {
    // The +/-s here are so Math.min and Math.max can act like if/else statements.
    final int invScale = Math.min(offset, 0) * -1;
    final int  overage = Math.max((offset + height) - listViewHeight, 0);
    final int distanceFrom100 = invScale + overage;
    // Integer division truncates, and a unit lying entirely outside the list gives a negative
    // result. The caller requires height > 0, so this never divides by zero.
    final int percent = 100 - ((distanceFrom100 * 100) / height);
    return percent;
  }

  /**
   * Volatile so that the double-checked lock in getInstance publishes a fully constructed instance
   * to other threads.
   */
  private static volatile FeedLoggingViewportEventListener sInstance;

  /**
   * Lazily creates the singleton inside the singleton scope.
   */
  @Nullable
  public static FeedLoggingViewportEventListener getInstance(@Nullable InjectorLike injector) {
    // Checked once without the lock for speed, then again under the lock so only one instance is
    // created. A null injector leaves the instance unset and returns null.
    if (sInstance == null) {
      synchronized (FeedLoggingViewportEventListener.class) {
        if (sInstance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.get();
            // The current scope state is saved so the outer finally block restores it even if
            // construction throws.
            byte initialScopeState = scopeSet.getScope();
            try {
              InjectorThreadStack previouslyEnteredScope =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                sInstance = FeedLoggingViewportEventListener.createInstance(injector.getInjector());
              } finally {
                SingletonScope.exitScope(previouslyEnteredScope);
              }
            } finally {
              scopeSet.exitScope(initialScopeState);
            }
          }
        }
      }
    }
    return sInstance;
  }

  /**
   * The returned provider is built from this injector; it does not read the cached instance here.
   */
  public static Provider<FeedLoggingViewportEventListener> getProvider(InjectorLike injector) {
    return new Provider_FeedLoggingViewportEventListener__com_facebook_feed_logging_FeedLoggingViewportEventListener__INJECTED_BY_TemplateInjector(injector, true);
  }

  /**
   * Builds the instance from the multibound handler set and the shared impression logger
   * controller, both taken from the given injector.
   */
  private static FeedLoggingViewportEventListener createInstance(InjectorLike injector) {
    return new FeedLoggingViewportEventListener(STATICDI_MULTIBIND_PROVIDER$FeedLoggingHandler.provideHandlers(injector),
                                                com.facebook.feed.logging.FeedUnitImpressionLoggerController.getInstance(injector));
  }
}
