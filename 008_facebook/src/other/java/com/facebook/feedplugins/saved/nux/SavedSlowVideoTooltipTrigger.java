/*
 * Singleton viewport listener that, while enabled, looks for visible stories marked with the
 * slow-connection video save NUX and asks for a menu-button tooltip on them. Each viewport update
 * posts a delayed check and records it in pendingCheck. Posted runnables are never removed from
 * the queue; instead, a newer update, disable or onViewportCleared replaces or clears
 * pendingCheck, and any runnable that is no longer current returns without scanning. A check that
 * runs collects matching stories from the visible rows, gathers their own and ancestors' cache
 * ids, and dispatches a TooltipTriggered event with a delegate built from the slow-video message.
 */
package com.facebook.feedplugins.saved.nux;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.viewport.BaseViewportEventListener;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.tooltip.MenuButtonTooltipTrigger;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager;
import com.facebook.feed.tooltip.events.TooltipTriggered;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySaveInfo;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.widget.listview.ScrollingViewProxy;
import com.google.common.collect.ImmutableSet;

/**
 * Schedules a check 5 seconds after the viewport is updated; if stories with the slow connection
 * video save NUX are then in the list, a tooltip is shown.
 */
@Singleton
public class SavedSlowVideoTooltipTrigger extends BaseViewportEventListener
    implements MenuButtonTooltipTrigger {

  /**
   * volatile so the double-checked creation in getInstance publishes a fully built instance.
   */
  private static volatile SavedSlowVideoTooltipTrigger instance;

  private static final InterstitialTrigger interstitialTrigger =
      new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET);

  final EventsStream eventsStream;
  private final InterstitialManager interstitialManager;
  private final SlowVideoNuxTooltipDelegateProvider delegateProvider;
  private final AndroidThreadUtil threadUtil;

  /**
   * Checked only when a viewport update arrives; disable also clears pendingCheck, so a check
   * posted before disabling does nothing when it fires.
   */
  private boolean enabled;

  /**
   * Identity of the one check allowed to run; each posted runnable compares itself with this
   * field, so overwriting or nulling it cancels older posts.
   */
  Runnable pendingCheck;

  private static SavedSlowVideoTooltipTrigger createInstance(InjectorLike injector) {
    return new SavedSlowVideoTooltipTrigger(
        EventsStream.getInstance(injector),
        InterstitialManager.getInstance(injector),
        injector.getOnDemandAssistedProviderForStaticDi(SlowVideoNuxTooltipDelegateProvider.class),
        DefaultAndroidThreadUtil.getInstance(injector));
  }

  public static SavedSlowVideoTooltipTrigger getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SavedSlowVideoTooltipTrigger.class) {
        // With a null injector and no instance yet, nothing is created and null is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScope = scopeSet.getScope();
          try {
            // Created inside the singleton scope from the application injector; both the singleton
            // scope and the previous scope value are restored in the finally blocks even if
            // creation throws.
            InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }

  @Inject
  public SavedSlowVideoTooltipTrigger(
      final EventsStream eventsStream,
      final InterstitialManager interstitialManager,
      final SlowVideoNuxTooltipDelegateProvider savedCaretTooltipDelegateProvider,
      final AndroidThreadUtil androidThreadUtil) {
    this.eventsStream = eventsStream;
    this.interstitialManager = interstitialManager;
    this.delegateProvider = savedCaretTooltipDelegateProvider;
    this.threadUtil = androidThreadUtil;
  }

  @Override
  public final boolean isNuxEligible() {
    // Eligibility is asked through isEligible on the caret trigger.
    return interstitialManager.isEligible(interstitialTrigger);
  }

  @Override
  public final void enable() {
    enabled = true;
  }

  @Override
  public final void disable() {
    // Pre-empt any check on the next main iteration if in progress.
    enabled = false;
    pendingCheck = null;
  }

  @Override
  public final void onViewportUpdated(final ScrollingViewProxy proxy) {
    if (!enabled) {
      return;
    }

    // Each update replaces the field. For example, updates at 0s and 2s post two checks; the first
    // fires at 5s, finds it is no longer current and returns, and the second scans at 7s.
    pendingCheck = new Runnable() {
      @Override
      public void run() {
        // Only the most recently scheduled check may run.
        if (pendingCheck != this) {
          return;
        }

        List<GraphQLStory> stories = new ArrayList<GraphQLStory>();

        int firstVisiblePosition = proxy.getFirstVisiblePosition();
        int lastVisiblePosition = proxy.getLastVisiblePosition();
        int count = proxy.getAdapter().getCount();
        // When the last visible position is at or past the adapter count, for example count 10 and
        // last visible 10, no rows are scanned and nothing is dispatched.
        if (lastVisiblePosition < count) {
          // The scan runs over the visible rows only.
          for (int index = firstVisiblePosition; index <= lastVisiblePosition; ++index) {
            Object item = proxy.getItemAtPosition(index);
            if (item == null) {
              continue;
            }
            // Rows that are neither stories nor edges wrapping a story give null and are skipped.
            GraphQLStory feedUnit = asStory(item);
            if (feedUnit != null) {
              GraphQLStorySaveInfo saveInfo = feedUnit.getSaveInfo();
              if (saveInfo != null && saveInfo.getStorySaveNuxType() ==
                  GraphQLStorySaveNuxType.VIDEO_SLOW_CONNECTION) {
                stories.add(feedUnit);
              }
            }
          }
        }

        // A dispatch happens only if at least one visible story carries the slow-connection NUX
        // type.
        if (!stories.isEmpty()) {
          eventsStream.dispatch((KeyedEvent) new TooltipTriggered(
              "surface_story_menu_button", createTooltipDelegate(getCacheIds(stories))));
        }
      }
    };
    threadUtil.postDelayed(pendingCheck, 5000L);
  }

  @Override
  public final void onViewportCleared(ScrollingViewProxy proxy) {
    // Kill any pending check in the next UI loop cycle.
    pendingCheck = null;
  }

  /**
   * For each matching story, adds its cache id and that of every ancestor reached through
   * getParent until null, skipping empty ids. Two matches sharing parent P give {S1, S2, P},
   * because the set keeps P once.
   */
  private static ImmutableSet<String> getCacheIds(List<GraphQLStory> storyList) {
    ImmutableSet.Builder<String> cacheIds = ImmutableSet.builder();
    for (GraphQLStory parentStory : storyList) {
      while (parentStory != null) {
        if (!StringUtil.isEmpty(parentStory.getCacheId())) {
          cacheIds.add(parentStory.getCacheId());
        }

        parentStory = parentStory.getParent();
      }
    }

    return cacheIds.build();
  }

  private MenuButtonTooltipTriggerManager.TooltipDelegate createTooltipDelegate(
      ImmutableSet<String> ids) {
    // Message resource id and ids match the two assisted constructor arguments of
    // SlowVideoNuxTooltipDelegate.
    return delegateProvider.get(R.string.saved_slow_video_nux_message, ids);
  }

  /**
   * Accepts a feed unit directly or unwraps a FeedEdge; anything else, or a unit that is not a
   * GraphQLStory, including a null unit from the edge, yields null.
   */
  static GraphQLStory asStory(Object object) {
    FeedUnit feedUnit;
    if (object instanceof FeedUnit) {
      feedUnit = (FeedUnit) object;
    } else if (object instanceof FeedEdge) {
      feedUnit = ((FeedEdge) object).getFeedUnit();
    } else {
      feedUnit = null;
    }
    if (feedUnit instanceof GraphQLStory) {
      return (GraphQLStory) feedUnit;
    } else {
      return null;
    }
  }
}
