/*
 * Turns an exit from the full-screen video player into a request for the story menu button
 * tooltip. a(InjectorLike) keeps one instance per Android context, stored in the context's
 * property bag or, when there is none, in a static fallback, and builds it inside the context
 * scope. a() registers the instance with the full-screen video elapsed monitor, and b()
 * unregisters it. On each callback it collects cache ids from the exited video's story chain. If
 * any are found, it posts a TooltipTriggered event whose caret NUX delegate carries the time spent
 * and the VIDEO_WELCOME type.
 */
package com.facebook.feedplugins.saved.nux;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.tooltip.MenuButtonTooltipTrigger;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager;
import com.facebook.feed.tooltip.events.TooltipTriggered;
import com.facebook.feed.ui.fullscreenvideoplayer.FeedFullScreenParams;
import com.facebook.feed.ui.fullscreenvideoplayer.FeedFullScreenVideoElapsedMonitor;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.video.player.FullScreenParams;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

@ContextScoped
public class SavedVideoQuickReturnTooltipTrigger implements MenuButtonTooltipTrigger, FeedFullScreenVideoElapsedMonitor.ElapsedTimeListener {
    /**
     * Fallback for callers whose context has no property bag; it is read and written only under
     * the scopeKey lock.
     */
    private static SavedVideoQuickReturnTooltipTrigger unscopedInstance;
    // Key of the instance in the context's property bag, also used as lock
    private static volatile Object scopeKey;
    private static final InterstitialTrigger VIDEO_CARET_TRIGGER = new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0);
    private final EventsStream eventsStream;
    private final FeedFullScreenVideoElapsedMonitor elapsedMonitor;
    private final InterstitialManager interstitialManager;
    private final CaretNuxTooltipDelegateProvider tooltipDelegateProvider;

    private static SavedVideoQuickReturnTooltipTrigger createFromInjector(InjectorLike injector) {
        return new SavedVideoQuickReturnTooltipTrigger((EventsStream) EventsStream.a(injector), (InterstitialManager) InterstitialManager.a(injector), (FeedFullScreenVideoElapsedMonitor) FeedFullScreenVideoElapsedMonitor.a(injector), (CaretNuxTooltipDelegateProvider) injector.a(CaretNuxTooltipDelegateProvider.class));
    }

    public static SavedVideoQuickReturnTooltipTrigger a(InjectorLike injector) {
        // Double-checked creation of the key; volatile lets threads that skip the lock see the
        // finished object.
        if (scopeKey == null) {
            synchronized (SavedVideoQuickReturnTooltipTrigger.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope state returned here is restored in the finally block, even when
        // provisioning fails.
        byte previousScopes = scopeSet.b((byte) 8);
        SavedVideoQuickReturnTooltipTrigger trigger;
        try {
            Context context = injector.a_().t_().a();
            // Provisioning without a context fails instead of creating an instance that belongs to
            // no context.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.c(ContextScope.class);
            PropertyBag bag = ContextScope.a(context);
            // One lock covers lookup and creation for all contexts, so concurrent callers for the
            // same context get a single instance.
            synchronized (scopeKey) {
                if (bag != null) {
                    trigger = (SavedVideoQuickReturnTooltipTrigger) bag.getProperty(scopeKey);
                } else {
                    trigger = unscopedInstance;
                }
                if (trigger == null) {
                    InjectorThreadStack injectorThreadStack = injector.a_().h();
                    // The context scope is entered only for construction and exited in the finally
                    // block, so dependencies resolve for this context and the thread stack is
                    // restored if construction throws.
                    contextScope.a(context, injectorThreadStack);
                    try {
                        trigger = createFromInjector(injectorThreadStack.e());
                    } finally {
                        ContextScope.a(injectorThreadStack);
                    }
                    // Caching by context means later calls for this context return the same
                    // instance.
                    if (bag != null) {
                        bag.setProperty(scopeKey, trigger);
                    } else {
                        unscopedInstance = trigger;
                    }
                }
            }
        } finally {
            scopeSet.c(previousScopes);
        }
        return trigger;
    }

    @Inject
    public SavedVideoQuickReturnTooltipTrigger(EventsStream eventsStream, InterstitialManager interstitialManager, FeedFullScreenVideoElapsedMonitor elapsedMonitor, CaretNuxTooltipDelegateProvider tooltipDelegateProvider) {
        this.eventsStream = eventsStream;
        this.interstitialManager = interstitialManager;
        this.elapsedMonitor = elapsedMonitor;
        this.tooltipDelegateProvider = tooltipDelegateProvider;
    }

    public final boolean c() {
        return this.interstitialManager.b(VIDEO_CARET_TRIGGER);
    }

    public final void a() {
        this.elapsedMonitor.a(this);
    }

    public final void b() {
        this.elapsedMonitor.b(this);
    }

    public final void a(FeedFullScreenParams exitFSParams, long timeSpentOutbound) {
        ImmutableSet<String> cacheIds = buildCacheIds(exitFSParams);
        // No event is posted when no cache id was found, unlike the link trigger, which posts even
        // with an empty set.
        if (!cacheIds.isEmpty()) {
            this.eventsStream.a((KeyedEvent) new TooltipTriggered("surface_story_menu_button", buildDelegate(cacheIds, timeSpentOutbound)));
        }
    }

    private static ImmutableSet<String> buildCacheIds(FullScreenParams params) {
        ImmutableSet cacheIds;
        // Any params that are not FeedFullScreenParams, including null, give an empty set.
        if (!(params instanceof FeedFullScreenParams)) {
            cacheIds = ImmutableSet.of();
        } else {
            FeedFullScreenParams feedFullScreenParams = (FeedFullScreenParams) params;
            // A null from b() also gives an empty set, which the caller treats as nothing to show.
            if (feedFullScreenParams.b() == null) {
                cacheIds = ImmutableSet.of();
            } else {
                ImmutableSet.Builder builder = ImmutableSet.builder();
                // Starts at getParentStory of the object from b() and climbs getParentFeedUnit
                // while the unit is a GraphQLStory, stopping at null or a non-story unit. Example:
                // S whose parent feed unit is story P, whose parent is null, gives {S, P} when
                // both ids are non-empty.
                for (FeedUnit story = feedFullScreenParams.b().getParentStory(); story instanceof GraphQLStory; story = ((GraphQLStory) story).getParentFeedUnit()) {
                    if (!StringUtil.isEmpty(story.getCacheId())) {
                        builder.add(story.getCacheId());
                    }
                }
                cacheIds = builder.build();
            }
        }
        return cacheIds;
    }

    private MenuButtonTooltipTriggerManager.TooltipDelegate buildDelegate(ImmutableSet<String> cacheIds, long timeSpentOutbound) {
        // Same delegate shape as the link trigger, with the video quick-return message and
        // VIDEO_WELCOME as the NUX type.
        return this.tooltipDelegateProvider.a(Integer.valueOf(R.string.saved_video_quick_return_nux_message), Long.valueOf(timeSpentOutbound), cacheIds, GraphQLStorySaveNuxType.VIDEO_WELCOME);
    }
}
