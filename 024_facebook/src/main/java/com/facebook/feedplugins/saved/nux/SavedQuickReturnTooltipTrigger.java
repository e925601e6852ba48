/*
 * Turns a return from an outbound link click into a request for the story menu button tooltip.
 * getInstance keeps one trigger per Android context, stored in that context's property bag, and
 * builds it inside the context scope so its dependencies resolve for that context. After
 * activate() registers it with the outbound return detector, each onOutboundReturn call builds a
 * caret NUX delegate from the click's story ids and the time spent away. It then posts that
 * delegate as a TooltipTriggered event on the events stream. isTooltipEligible separately asks the
 * interstitial manager about the caret trigger.
 */
package com.facebook.feedplugins.saved.nux;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.tooltip.FeedOutboundReturnDetector;
import com.facebook.feed.tooltip.FeedOutboundReturnDetector$OutboundReturnListener;
import com.facebook.feed.tooltip.MenuButtonTooltipTrigger;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager$TooltipDelegate;
import com.facebook.feed.tooltip.events.TooltipTriggered;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

/**
 * One instance per Android context. While registered through activate(), it hears about returns from
 * outbound link clicks and posts a tooltip event for the story's menu button.
 */
@ContextScoped
public class SavedQuickReturnTooltipTrigger implements FeedOutboundReturnDetector$OutboundReturnListener, MenuButtonTooltipTrigger {
    /**
     * Fallback instance for callers whose context has no property bag; it is read and written only
     * while holding the scopeKey lock.
     */
    private static SavedQuickReturnTooltipTrigger unscopedInstance;
    // Key of the instance in the context's property bag, also used as lock
    private static volatile Object scopeKey;
    /**
     * Built once and shared by every instance; it is the trigger that isTooltipEligible passes to
     * the interstitial manager.
     */
    private static final InterstitialTrigger CARET_TRIGGER = new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET);
    private final EventsStream eventsStream;
    private final InterstitialManager interstitialManager;
    private final FeedOutboundReturnDetector outboundReturnDetector;
    private final CaretNuxTooltipDelegateProvider tooltipDelegateProvider;

    private static SavedQuickReturnTooltipTrigger createFromInjector(InjectorLike injector) {
        return new SavedQuickReturnTooltipTrigger(EventsStream.getInstance(injector), InterstitialManager.getInstance(injector), FeedOutboundReturnDetector.getInstance(injector), injector.getOnDemandAssistedProviderForStaticDi(CaretNuxTooltipDelegateProvider.class));
    }

    public static SavedQuickReturnTooltipTrigger getInstance(InjectorLike injector) {
        // The key is created lazily with double-checked locking; declaring scopeKey volatile lets
        // threads that skip the lock see the finished object.
        if (scopeKey == null) {
            synchronized (SavedQuickReturnTooltipTrigger.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The value returned is the scope state before entry, restored in the finally block so the
        // caller's scopes apply again even if provisioning throws.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        SavedQuickReturnTooltipTrigger trigger;
        try {
            Context context = injector.getInjector().getScopeAwareInjector().getContext();
            // A context-scoped object needs a context, so provisioning fails here rather than
            // creating an instance that belongs to none.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injector.getInstance(ContextScope.class);
            PropertyBag bag = ContextScope.getPropertyBag(context);
            // One lock covers lookup and creation for all contexts, so two concurrent callers for
            // the same context cannot each build an instance.
            synchronized (scopeKey) {
                if (bag != null) {
                    trigger = (SavedQuickReturnTooltipTrigger) bag.getProperty(scopeKey);
                } else {
                    trigger = unscopedInstance;
                }
                if (trigger == null) {
                    InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
                    // The context scope is entered only for construction so the constructor's
                    // dependencies resolve against this context; the finally block exits it even
                    // when creation throws, leaving the thread stack as it was.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        trigger = createFromInjector(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    // Caching the new instance makes later calls for the same context return it
                    // instead of building another.
                    if (bag != null) {
                        bag.setProperty(scopeKey, trigger);
                    } else {
                        unscopedInstance = trigger;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScopes);
        }
        return trigger;
    }

    @Inject
    public SavedQuickReturnTooltipTrigger(EventsStream stream, InterstitialManager interstitialManager, FeedOutboundReturnDetector outboundReturnDetector, CaretNuxTooltipDelegateProvider tooltipDelegateProvider) {
        this.eventsStream = stream;
        this.interstitialManager = interstitialManager;
        this.outboundReturnDetector = outboundReturnDetector;
        this.tooltipDelegateProvider = tooltipDelegateProvider;
    }

    public final boolean isTooltipEligible() {
        return this.interstitialManager.hasEligibleInterstitial(CARET_TRIGGER);
    }

    public final void activate() {
        // Registers this instance so the detector can call onOutboundReturn; deactivate() must be
        // called to stop the callbacks.
        this.outboundReturnDetector.addListener(this);
    }

    /**
     * Undoes the registration made by activate().
     */
    public final void deactivate() {
        this.outboundReturnDetector.removeListener(this);
    }

    public final void onOutboundReturn(StoryEvents.OutboundClickedEvent clickEvent, long timeSpentOutbound) {
        // An event is posted on every return, even when buildDelegate found no story ids.
        this.eventsStream.post((KeyedEvent) new TooltipTriggered("surface_story_menu_button", buildDelegate(clickEvent, timeSpentOutbound)));
    }

    private MenuButtonTooltipTriggerManager$TooltipDelegate buildDelegate(StoryEvents.OutboundClickedEvent clickEvent, long timeSpentOutbound) {
        // Collects at most two ids, the story and its parent, skipping any that StringUtil.isEmpty
        // rejects; the set keeps one copy if both are equal. Example: storyId "s1" with an empty
        // parentStoryId gives {"s1"}.
        ImmutableSet.Builder cacheIds = ImmutableSet.builder();
        if (!StringUtil.isEmpty(clickEvent.storyId)) {
            cacheIds.add(clickEvent.storyId);
        }
        if (!StringUtil.isEmpty(clickEvent.parentStoryId)) {
            cacheIds.add(clickEvent.parentStoryId);
        }
        // The delegate carries the link quick-return message resource, the time spent away, the
        // collected ids and LINK_WELCOME as the NUX type.
        return this.tooltipDelegateProvider.get(Integer.valueOf(R.string.saved_link_quick_return_nux_message), Long.valueOf(timeSpentOutbound), cacheIds.build(), GraphQLStorySaveNuxType.LINK_WELCOME);
    }
}
