/*
 * Shows a save tooltip on the story menu button for visible video stories flagged for slow
 * connections. While the trigger is active, each onScrollIdle schedules a SlowVideoScanRunnable
 * five seconds later and records it in pendingRunnable. Scroll start, viewport reset, deactivation
 * or a newer idle event replace or clear that field, and a runnable that is no longer pending does
 * nothing when it runs. A scan that finds matching stories gathers their cache ids, parents' ids
 * included, and posts a TooltipTriggered event carrying a delegate from the provider. Eligibility
 * is left to the interstitial manager for the caret trigger.
 */
package com.facebook.feedplugins.saved.nux;

import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.viewport.ViewportEventListener;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.tooltip.MenuButtonTooltipTrigger;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager$TooltipDelegate;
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
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SavedSlowVideoTooltipTrigger implements ViewportEventListener, MenuButtonTooltipTrigger {
    private static volatile SavedSlowVideoTooltipTrigger instance;
    /**
     * Uses the FEED_STORY_CARET action, the same one SavedCaretNuxInterstitialController lists in
     * getTriggers.
     */
    private static final InterstitialTrigger CARET_TRIGGER = new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET);
    private boolean isActive;
    /**
     * Identity token for the one scan allowed to act; it is package-visible so the runnable can
     * compare itself against it.
     */
    Runnable pendingRunnable;
    final EventsStream eventsStream;
    private final InterstitialManager interstitialManager;
    private final SlowVideoNuxTooltipDelegateProvider tooltipDelegateProvider;
    private final AndroidThreadUtil threadUtil;

    /** Looks for visible slow-connection video stories once scrolling has settled. */
    class SlowVideoScanRunnable implements Runnable {
        final AbsListView listView;
        final SavedSlowVideoTooltipTrigger trigger;

        SlowVideoScanRunnable(SavedSlowVideoTooltipTrigger savedSlowVideoTooltipTrigger, AbsListView absListView) {
            this.trigger = savedSlowVideoTooltipTrigger;
            this.listView = absListView;
        }

        @Override
        public void run() {
            // Reference comparison: if scrolling restarted, the viewport reset, the trigger was
            // deactivated or a later idle scheduled a new scan, this stale run exits without
            // scanning.
            if (this.trigger.pendingRunnable == this) {
                List arrayList = new ArrayList();
                int firstVisiblePosition = this.listView.getFirstVisiblePosition();
                int lastVisiblePosition = this.listView.getLastVisiblePosition();
                int count = this.listView.getAdapter().getCount();
                // Scans only when the last visible position is inside the adapter's count;
                // otherwise the list stays empty and nothing is posted.
                if (lastVisiblePosition < count) {
                    while (firstVisiblePosition <= lastVisiblePosition) {
                        Object itemAtPosition = this.listView.getItemAtPosition(firstVisiblePosition);
                        if (itemAtPosition != null) {
                            GraphQLStory graphQLStory = SavedSlowVideoTooltipTrigger.getStory(itemAtPosition);
                            if (graphQLStory != null) {
                                GraphQLStorySaveInfo saveInfo = graphQLStory.getSaveInfo();
                                // Stories without save info are skipped, and only the
                                // VIDEO_SLOW_CONNECTION nux type is collected.
                                if (saveInfo != null && saveInfo.getStorySaveNuxType() == GraphQLStorySaveNuxType.VIDEO_SLOW_CONNECTION) {
                                    arrayList.add(graphQLStory);
                                }
                            }
                        }
                        firstVisiblePosition++;
                    }
                }
                if (!arrayList.isEmpty()) {
                    SavedSlowVideoTooltipTrigger savedSlowVideoTooltipTrigger = this.trigger;
                    ImmutableSet<String> cacheIds = SavedSlowVideoTooltipTrigger.collectCacheIds(arrayList);
                    MenuButtonTooltipTriggerManager$TooltipDelegate tooltipDelegate = this.trigger.createTooltipDelegate(cacheIds);
                    // One event is posted per scan, covering all matching visible stories at once.
                    savedSlowVideoTooltipTrigger.eventsStream.post(new TooltipTriggered("surface_story_menu_button", tooltipDelegate));
                }
            }
        }
    }

    private static SavedSlowVideoTooltipTrigger createInstance(InjectorLike injectorLike) {
        return new SavedSlowVideoTooltipTrigger(EventsStream.getInstance(injectorLike), InterstitialManager.getInstance(injectorLike), (SlowVideoNuxTooltipDelegateProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(SlowVideoNuxTooltipDelegateProvider.class), DefaultAndroidThreadUtil.getInstance(injectorLike));
    }

    /**
     * Double-checked lazy singleton: a null injector before the first build returns null, and the
     * finally blocks exit the scopes in reverse order even if construction fails.
     */
    public static SavedSlowVideoTooltipTrigger getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (SavedSlowVideoTooltipTrigger.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        InjectorThreadStack threadStack = ((SingletonScope) injectorLike.getInstance(SingletonScope.class)).enterScope();
                        try {
                            instance = createInstance(injectorLike.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(threadStack);
                        }
                    } finally {
                        scopeSet.exitScope(previousScope);
                    }
                }
            }
        }
        return instance;
    }

    @Inject
    public SavedSlowVideoTooltipTrigger(EventsStream eventsStream, InterstitialManager interstitialManager, SlowVideoNuxTooltipDelegateProvider slowVideoNuxTooltipDelegateProvider, AndroidThreadUtil androidThreadUtil) {
        this.eventsStream = eventsStream;
        this.interstitialManager = interstitialManager;
        this.tooltipDelegateProvider = slowVideoNuxTooltipDelegateProvider;
        this.threadUtil = androidThreadUtil;
    }

    @Override
    public final boolean isTooltipEligible() {
        return this.interstitialManager.hasEligibleInterstitial(CARET_TRIGGER);
    }

    @Override
    public final void activate() {
        this.isActive = true;
    }

    @Override
    public final void deactivate() {
        this.isActive = false;
        // Clearing the token turns any scan already posted into a no-op when it fires.
        this.pendingRunnable = null;
    }

    public final void onItemEnteredViewport(Object obj) {
    }

    public final void onScrollStarted() {
        this.pendingRunnable = null;
    }

    public final void onItemVisibilityChanged(AbsListView absListView, Object obj, int i) {
    }

    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }

    public final void onItemLeftViewport(Object obj) {
    }

    public final void onViewportUpdated() {
    }

    public final void onScrollIdle(AbsListView absListView) {
        if (this.isActive) {
            // Each idle while active schedules a fresh scan that replaces any earlier one, so only
            // the latest of several idles can act.
            this.pendingRunnable = new SlowVideoScanRunnable(this, absListView);
            // The scan reads the list's positions when it runs, 5000 ms later, not at the moment
            // scrolling stopped.
            this.threadUtil.postDelayed(this.pendingRunnable, 5000L);
        }
    }

    public final void onViewportReset() {
        this.pendingRunnable = null;
    }

    /**
     * Walks each story and its parent chain and skips empty cache ids. The set drops duplicates,
     * so stories with ids a and b that share a parent with id p give {a, b, p}.
     */
    private static ImmutableSet<String> collectCacheIds(List<GraphQLStory> list) {
        com.google.common.collect.ImmutableSet.Builder builder = ImmutableSet.builder();
        for (GraphQLStory graphQLStory : list) {
            for (GraphQLStory story = graphQLStory; story != null; story = story.getParent()) {
                if (!StringUtil.isEmpty(story.getCacheId())) {
                    builder.add(story.getCacheId());
                }
            }
        }
        return builder.build();
    }

    private MenuButtonTooltipTriggerManager$TooltipDelegate createTooltipDelegate(ImmutableSet<String> cacheIds) {
        return this.tooltipDelegateProvider.get(Integer.valueOf(R.string.saved_slow_video_nux_message), cacheIds);
    }

    /**
     * Accepts either a FeedUnit or a FeedEdge wrapping one. Anything else, or a unit that is not a
     * GraphQLStory, yields null.
     */
    static GraphQLStory getStory(Object item) {
        FeedUnit feedUnit;
        if (item instanceof FeedUnit) {
            feedUnit = (FeedUnit) item;
        } else if (item instanceof FeedEdge) {
            feedUnit = ((FeedEdge) item).getFeedUnit();
        } else {
            feedUnit = null;
        }
        return feedUnit instanceof GraphQLStory ? (GraphQLStory) feedUnit : null;
    }
}
