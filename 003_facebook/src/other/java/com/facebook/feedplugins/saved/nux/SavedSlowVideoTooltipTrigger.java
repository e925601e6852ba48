/*
 * Watches feed scrolling and, while active, checks the visible rows once the list has stayed still
 * for five seconds. It looks for stories whose save info marks them as slow-connection videos. If
 * any are found, it posts a TooltipTriggered event for the story menu button, carrying a tooltip
 * delegate built from the cache ids of those stories and their parents. Scroll start, pause and
 * deactivate clear the pending check, and each scroll stop replaces it, so a delayed check scans
 * only if it is still the latest one. Eligibility is left to the interstitial manager for the feed
 * story caret trigger.
 */
package com.facebook.feedplugins.saved.nux;

import android.widget.AbsListView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.common.viewport.ViewportEventListener;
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
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SavedSlowVideoTooltipTrigger implements ViewportEventListener, MenuButtonTooltipTrigger {
    /**
     * Volatile, so the unlocked null check in getInstance sees a fully constructed instance.
     */
    private static volatile SavedSlowVideoTooltipTrigger instance;
    /**
     * Same action and value as the trigger declared by SavedCaretNuxInterstitialController.
     */
    private static final InterstitialTrigger CARET_TRIGGER = new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0);
    final EventsStream eventsStream;
    /**
     * The most recently scheduled check. SlowVideoCheck compares itself to this by identity, so
     * setting it to null or replacing it cancels any check that has already been posted.
     */
    Runnable pendingCheck;
    private final InterstitialManager interstitialManager;
    private final SlowVideoNuxTooltipDelegateProvider tooltipDelegateProvider;
    private final AndroidThreadUtil threadUtil;
    /**
     * Read only by onScrollStop; when it is false, scroll stops schedule nothing.
     */
    private boolean active;

    /**
     * Delayed scan of one list view, posted by onScrollStop and run after five seconds.
     */
    class SlowVideoCheck implements Runnable {
        final AbsListView listView;
        final SavedSlowVideoTooltipTrigger trigger;

        SlowVideoCheck(SavedSlowVideoTooltipTrigger savedSlowVideoTooltipTrigger, AbsListView view) {
            this.trigger = savedSlowVideoTooltipTrigger;
            this.listView = view;
        }

        @Override
        public void run() {
            // Skip if a newer check was scheduled or the pending one was cancelled
            if (this.trigger.pendingCheck == this) {
                // Collects the matching stories in visible order; their cache ids are gathered
                // from it afterwards.
                List arrayList = new ArrayList();
                int firstVisiblePosition = this.listView.getFirstVisiblePosition();
                int lastVisiblePosition = this.listView.getLastVisiblePosition();
                int count = this.listView.getAdapter().getCount();
                // The scan runs from the first visible position to the last visible row. It is
                // skipped entirely unless the last visible position is below the count.
                if (lastVisiblePosition < count) {
                    for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                        Object itemAtPosition = this.listView.getItemAtPosition(i);
                        // Null items and items that are neither a story unit nor an edge holding
                        // one are skipped, through getStory.
                        if (itemAtPosition != null) {
                            GraphQLStory story = SavedSlowVideoTooltipTrigger.getStory(itemAtPosition);
                            if (story != null) {
                                GraphQLStorySaveInfo saveInfo = story.getSaveInfo();
                                if (saveInfo != null && saveInfo.getStorySaveNuxType() == GraphQLStorySaveNuxType.VIDEO_SLOW_CONNECTION) {
                                    arrayList.add(story);
                                }
                            }
                        }
                    }
                }
                // Nothing is posted when no visible story matches.
                if (!arrayList.isEmpty()) {
                    // The event names the story menu button surface and carries a delegate built
                    // from the collected cache ids.
                    this.trigger.eventsStream.post((KeyedEvent) new TooltipTriggered("surface_story_menu_button", this.trigger.createTooltipDelegate(SavedSlowVideoTooltipTrigger.collectCacheIds(arrayList))));
                }
            }
        }
    }

    /**
     * The tooltip delegate provider is an on-demand assisted provider, so each tooltip delegate is
     * created with its own message and ids.
     */
    private static SavedSlowVideoTooltipTrigger createInstance(InjectorLike injectorLike) {
        return new SavedSlowVideoTooltipTrigger((EventsStream) EventsStream.getInstance(injectorLike), (InterstitialManager) InterstitialManager.getInstance(injectorLike), (SlowVideoNuxTooltipDelegateProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(SlowVideoNuxTooltipDelegateProvider.class), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injectorLike));
    }

    /**
     * Same double-checked, scope-wrapped creation as the other singletons; a null injector with no
     * instance yet returns null.
     */
    public static SavedSlowVideoTooltipTrigger getInstance(@Nullable InjectorLike injectorLike) {
        if (instance == null) {
            synchronized (SavedSlowVideoTooltipTrigger.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScope = scopeSet.enterSingletonScope();
                    try {
                        SingletonScope singletonScope = (SingletonScope) injectorLike.getInstance(SingletonScope.class);
                        InjectorThreadStack threadStack = singletonScope.enterScope();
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

    public final boolean isEligible() {
        return this.interstitialManager.hasEligibleInterstitial(CARET_TRIGGER);
    }

    public final void activate() {
        this.active = true;
    }

    /**
     * Clearing the pending check makes a check that was already posted find itself stale and do
     * nothing.
     */
    public final void deactivate() {
        this.active = false;
        this.pendingCheck = null;
    }

    public final void onEnterViewport(Object item) {
    }

    /**
     * Scrolling again within the five seconds cancels the scan scheduled by the last stop.
     */
    public final void onScrollStart() {
        this.pendingCheck = null;
    }

    public final void onItemVisible(AbsListView view, Object item, int position) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public final void onLeaveViewport(Object item) {
    }

    public final void onResume() {
    }

    /**
     * Example: a stop at 0 s schedules check A; a scroll start at 2 s clears it; a stop at 3 s
     * schedules B. At 5 s, A runs, sees that B is pending and skips; at 8 s, B scans.
     */
    public final void onScrollStop(AbsListView view) {
        if (this.active) {
            // Look for slow-connection videos once the list has been still for five seconds
            this.pendingCheck = new SlowVideoCheck(this, view);
            this.threadUtil.postDelayed(this.pendingCheck, 5000L);
        }
    }

    /**
     * Pausing cancels the pending scan the same way scroll start does.
     */
    public final void onPause() {
        this.pendingCheck = null;
    }

    /**
     * Walks each story up its parent chain and adds every non-empty cache id. The set drops
     * duplicates, so two stories sharing a parent contribute that parent's id once.
     */
    private static ImmutableSet<String> collectCacheIds(List<GraphQLStory> list) {
        ImmutableSet.Builder builder = ImmutableSet.builder();
        for (GraphQLStory graphQLStory : list) {
            for (GraphQLStory story = graphQLStory; story != null; story = story.getParent()) {
                if (!StringUtil.isEmpty(story.getCacheId())) {
                    builder.add(story.getCacheId());
                }
            }
        }
        return builder.build();
    }

    private MenuButtonTooltipTriggerManager.TooltipDelegate createTooltipDelegate(ImmutableSet<String> immutableSet) {
        // Pairs the slow video nux message resource with the ids of the stories it applies to.
        return this.tooltipDelegateProvider.get(Integer.valueOf(R.string.saved_slow_video_nux_message), immutableSet);
    }

    /**
     * Accepts a FeedUnit directly or unwraps one from a FeedEdge. It returns null for any other
     * object or for a unit that is not a GraphQLStory.
     */
    static GraphQLStory getStory(Object obj) {
        FeedUnit feedUnit;
        if (obj instanceof FeedUnit) {
            feedUnit = (FeedUnit) obj;
        } else if (obj instanceof FeedEdge) {
            feedUnit = ((FeedEdge) obj).getFeedUnit();
        } else {
            feedUnit = null;
        }
        return feedUnit instanceof GraphQLStory ? (GraphQLStory) feedUnit : null;
    }
}
