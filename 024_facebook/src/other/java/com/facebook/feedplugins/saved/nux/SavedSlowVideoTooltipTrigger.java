/*
 * Watches feed list viewport events and, after a delay, looks for visible stories whose save info
 * marks the slow-connection video NUX. It then posts one menu-button tooltip event covering their
 * cache ids. It is a singleton built lazily by a(InjectorLike), and a() and b() switch it on and
 * off. While it is active, a(AbsListView) schedules a DelayedTooltipCheck and remembers it in
 * pendingRunnable. b(), b(AbsListView) and a(AbsListView, Object, int) clear that field, and a
 * queued check scans only while it is still the pending one, so clearing or replacing the field
 * cancels it without removing it from the queue.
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
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SavedSlowVideoTooltipTrigger implements ViewportEventListener, MenuButtonTooltipTrigger {
    /**
     * The trigger handed to the interstitial manager by c().
     */
    private static final InterstitialTrigger VIDEO_CARET_TRIGGER = new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0);
    private static volatile SavedSlowVideoTooltipTrigger instance;
    private boolean active;
    final EventsStream eventsStream;
    private final InterstitialManager interstitialManager;
    private final AndroidThreadUtil threadUtil;
    private final SlowVideoNuxTooltipDelegateProvider slowVideoTooltipDelegateProvider;
    /**
     * Most recently scheduled check; null means no queued check may act. Identity is compared, so
     * a newer check supersedes an older one.
     */
    Runnable pendingRunnable;

    // Looks for slow-connection video stories once scrolling has settled
    class DelayedTooltipCheck implements Runnable {
        /**
         * The list passed to a(AbsListView); its positions and adapter are read when the check
         * runs, not when it was scheduled.
         */
        final AbsListView listView;

        DelayedTooltipCheck(AbsListView absListView) {
            this.listView = absListView;
        }

        @Override
        public void run() {
            // A check that was cleared or replaced after scheduling returns without scanning.
            if (SavedSlowVideoTooltipTrigger.this.pendingRunnable == this) {
                Object itemAtPosition;
                List<GraphQLStory> resultsToShowTooltipsFor = new ArrayList();
                int firstVisibleIndex = this.listView.getFirstVisiblePosition();
                int lastVisibleIndex = this.listView.getLastVisiblePosition();
                int count = this.listView.getAdapter().getCount();
                // Skipped when the last visible position is not below the adapter count. Otherwise
                // the scan runs from the first visible position to the last visible one.
                if (lastVisibleIndex < count) {
                    for (int position = firstVisibleIndex; position <= lastVisibleIndex; position++) {
                        itemAtPosition = this.listView.getItemAtPosition(position);
                        if (itemAtPosition != null) {
                            // Items that are neither a story nor an edge wrapping one give null
                            // and are skipped.
                            GraphQLStory story = SavedSlowVideoTooltipTrigger.getStoryFromItem(itemAtPosition);
                            if (story != null) {
                                GraphQLStorySaveInfo saveInfo = story.getSaveInfo();
                                // Stories without save info are skipped rather than failing; only
                                // the VIDEO_SLOW_CONNECTION NUX type qualifies.
                                if (saveInfo != null && saveInfo.getStorySaveNuxType() == GraphQLStorySaveNuxType.VIDEO_SLOW_CONNECTION) {
                                    resultsToShowTooltipsFor.add(story);
                                }
                            }
                        }
                    }
                }
                // Nothing is posted when no visible story qualified; otherwise all qualifying
                // stories share a single event.
                if (!resultsToShowTooltipsFor.isEmpty()) {
                    EventsStream eventsStream = SavedSlowVideoTooltipTrigger.this.eventsStream;
                    ImmutableSet<String> buildCacheIds = SavedSlowVideoTooltipTrigger.buildCacheIds(resultsToShowTooltipsFor);
                    eventsStream.a((KeyedEvent) new TooltipTriggered("surface_story_menu_button", SavedSlowVideoTooltipTrigger.this.buildDelegate(buildCacheIds)));
                }
            }
        }
    }

    private static SavedSlowVideoTooltipTrigger createFromInjector(InjectorLike injector) {
        return new SavedSlowVideoTooltipTrigger((EventsStream) EventsStream.a(injector), (InterstitialManager) InterstitialManager.a(injector), (SlowVideoNuxTooltipDelegateProvider) injector.a(SlowVideoNuxTooltipDelegateProvider.class), (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector));
    }

    public final boolean c() {
        return this.interstitialManager.b(VIDEO_CARET_TRIGGER);
    }

    public final void a() {
        this.active = true;
    }

    public final void b() {
        // Clearing the pending check as well makes any already-queued check return without
        // scanning.
        this.active = false;
        this.pendingRunnable = null;
    }

    public final void c(AbsListView view, @Nullable Object item, int position) {
    }

    public final void a(Object item) {
    }

    public final void c(Object item) {
    }

    public final void b(Object item) {
    }

    public final void a(AbsListView view, @Nullable Object recycledOrReplacedItem, int position) {
        // This cancels any queued scan; only a later a(AbsListView) while active schedules a new
        // one.
        this.pendingRunnable = null;
    }

    public final void b(AbsListView view, Object item, int position) {
    }

    public final void a(AbsListView view) {
        // Nothing is scheduled unless a() has run since the last b(). Each call replaces
        // pendingRunnable, so of several queued checks only the newest scans.
        if (this.active) {
            this.pendingRunnable = new DelayedTooltipCheck(view);
            // The runnable stays queued even if pendingRunnable later changes; the identity check
            // in run() is what cancels it.
            this.threadUtil.postDelayed(this.pendingRunnable, 5000L);
        }
    }

    public final void b(AbsListView view) {
        this.pendingRunnable = null;
    }

    private static ImmutableSet<String> buildCacheIds(List<GraphQLStory> stories) {
        // Walks each story and then its parents until getParent returns null, adding every
        // non-empty cache id. The set keeps first-seen order and one copy of shared ids. Example:
        // stories S1 and S2 with common parent P give {S1, P, S2}.
        ImmutableSet.Builder<String> cacheIds = ImmutableSet.builder();
        Iterator iterator = stories.iterator();
        while (iterator.hasNext()) {
            GraphQLStory storyOrParent = (GraphQLStory) iterator.next();
            while (storyOrParent != null) {
                if (!StringUtil.isEmpty(storyOrParent.getCacheId())) {
                    cacheIds.add(storyOrParent.getCacheId());
                }
                storyOrParent = storyOrParent.getParent();
            }
        }
        return cacheIds.build();
    }

    private MenuButtonTooltipTriggerManager.TooltipDelegate buildDelegate(ImmutableSet<String> cacheIds) {
        // The delegate receives the slow-video message resource and the ids; unlike the
        // quick-return triggers, no elapsed time is passed.
        return this.slowVideoTooltipDelegateProvider.a(Integer.valueOf(R.string.saved_slow_video_nux_message), cacheIds);
    }

    static GraphQLStory getStoryFromItem(Object item) {
        // A FeedEdge is unwrapped to its feed unit; anything else, including a feed unit that is
        // not a story, gives null.
        FeedUnit feedUnit = null;
        if (item instanceof FeedUnit) {
            feedUnit = (FeedUnit) item;
        } else if (item instanceof FeedEdge) {
            feedUnit = ((FeedEdge) item).getFeedUnit();
        }
        return feedUnit instanceof GraphQLStory ? (GraphQLStory) feedUnit : null;
    }

    @Inject
    public SavedSlowVideoTooltipTrigger(EventsStream eventsStream, InterstitialManager interstitialManager, SlowVideoNuxTooltipDelegateProvider slowVideoTooltipDelegateProvider, AndroidThreadUtil threadUtil) {
        this.eventsStream = eventsStream;
        this.interstitialManager = interstitialManager;
        this.slowVideoTooltipDelegateProvider = slowVideoTooltipDelegateProvider;
        this.threadUtil = threadUtil;
    }

    public static SavedSlowVideoTooltipTrigger a(@Nullable InjectorLike injector) {
        // Lazy double-checked creation; declaring instance volatile lets threads that skip the
        // lock see the finished object.
        if (instance == null) {
            synchronized (SavedSlowVideoTooltipTrigger.class) {
                // With a null injector and no instance yet, nothing is built and null is returned.
                if (instance == null && injector != null) {
                    ScopeSet scopeSet = ScopeSet.get();
                    byte b = scopeSet.b();
                    try {
                        // Creation happens inside the singleton scope, and both finally blocks
                        // restore the scope state even if construction throws.
                        InjectorThreadStack injectorThreadStack = ((SingletonScope) injector.c(SingletonScope.class)).enterScope();
                        try {
                            instance = createFromInjector(injector.u_());
                        } finally {
                            SingletonScope.a(injectorThreadStack);
                        }
                    } finally {
                        scopeSet.c(b);
                    }
                }
            }
        }
        return instance;
    }
}
