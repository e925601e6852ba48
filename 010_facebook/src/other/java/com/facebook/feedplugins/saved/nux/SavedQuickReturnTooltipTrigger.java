/*
 * Shows a save tooltip on the story menu button after the user returns from an outbound click.
 * While active it listens to FeedOutboundReturnDetector. Each return builds a delegate from the
 * clicked story's cache ids, the reported duration and the LINK_WELCOME nux type, then posts it as
 * a TooltipTriggered event. getInstance keeps one instance per Android context, stored in the
 * context's property bag.
 */
package com.facebook.feedplugins.saved.nux;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.core.events.EventsStream;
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

@ContextScoped
public class SavedQuickReturnTooltipTrigger implements FeedOutboundReturnDetector$OutboundReturnListener, MenuButtonTooltipTrigger {
    private static SavedQuickReturnTooltipTrigger defaultInstance;
    private static volatile Object instanceKey;
    /**
     * Uses the FEED_STORY_CARET action with a second byte argument of 0; isTooltipEligible checks
     * eligibility against this trigger.
     */
    private static final InterstitialTrigger CARET_TRIGGER = new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0);
    private final EventsStream eventsStream;
    private final InterstitialManager interstitialManager;
    private final FeedOutboundReturnDetector outboundReturnDetector;
    private final CaretNuxTooltipDelegateProvider tooltipDelegateProvider;

    /**
     * instanceKey is created once under the class lock. It then serves as both the property bag
     * key and the lock around lookup and creation, so two threads in the same context get one
     * instance.
     */
    public static SavedQuickReturnTooltipTrigger getInstance(InjectorLike injectorLike) {
        if (instanceKey == null) {
            synchronized (SavedQuickReturnTooltipTrigger.class) {
                if (instanceKey == null) {
                    instanceKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is saved here and restored in the outer finally, even when
        // provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SavedQuickReturnTooltipTrigger savedQuickReturnTooltipTrigger;
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjector().getContext();
            // Without a context there is nowhere to keep a per-context instance, so provisioning
            // fails instead of building one.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            // One instance per context, kept in the context's property bag when it has one
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    savedQuickReturnTooltipTrigger = (SavedQuickReturnTooltipTrigger) propertyBag.get(instanceKey);
                } else {
                    // Every context without a property bag shares the single defaultInstance.
                    savedQuickReturnTooltipTrigger = defaultInstance;
                }
                if (savedQuickReturnTooltipTrigger == null) {
                    InjectorThreadStack threadStack = injectorLike.getScopeAwareInjector().getInjectorThreadStack();
                    // The new instance is built with the context scope entered on the current
                    // thread stack. exitScope runs in finally, so a failing constructor does not
                    // leave the scope entered.
                    contextScope.enterScope(context, threadStack);
                    try {
                        savedQuickReturnTooltipTrigger = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.put(instanceKey, savedQuickReturnTooltipTrigger);
                    } else {
                        defaultInstance = savedQuickReturnTooltipTrigger;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return savedQuickReturnTooltipTrigger;
    }

    private static SavedQuickReturnTooltipTrigger createInstance(InjectorLike injectorLike) {
        return new SavedQuickReturnTooltipTrigger(EventsStream.getInstance(injectorLike), InterstitialManager.getInstance(injectorLike), FeedOutboundReturnDetector.getInstance(injectorLike), (CaretNuxTooltipDelegateProvider) injectorLike.getProvider(CaretNuxTooltipDelegateProvider.class));
    }

    @Inject
    public SavedQuickReturnTooltipTrigger(EventsStream eventsStream, InterstitialManager interstitialManager, FeedOutboundReturnDetector feedOutboundReturnDetector, CaretNuxTooltipDelegateProvider caretNuxTooltipDelegateProvider) {
        this.eventsStream = eventsStream;
        this.interstitialManager = interstitialManager;
        this.outboundReturnDetector = feedOutboundReturnDetector;
        this.tooltipDelegateProvider = caretNuxTooltipDelegateProvider;
    }

    @Override
    public final boolean isTooltipEligible() {
        return this.interstitialManager.hasEligibleInterstitial(CARET_TRIGGER);
    }

    @Override
    public final void activate() {
        // Registers this object so the detector can call onOutboundReturn; deactivate removes the
        // same listener.
        this.outboundReturnDetector.addListener(this);
    }

    @Override
    public final void deactivate() {
        this.outboundReturnDetector.removeListener(this);
    }

    @Override
    public final void onOutboundReturn(StoryEvents.OutboundClickedEvent outboundClickedEvent, long outboundDuration) {
        MenuButtonTooltipTriggerManager$TooltipDelegate tooltipDelegate = createTooltipDelegate(outboundClickedEvent, outboundDuration);
        this.eventsStream.post(new TooltipTriggered("surface_story_menu_button", tooltipDelegate));
    }

    private MenuButtonTooltipTriggerManager$TooltipDelegate createTooltipDelegate(StoryEvents.OutboundClickedEvent outboundClickedEvent, long outboundDuration) {
        com.google.common.collect.ImmutableSet.Builder builder = ImmutableSet.builder();
        // Empty ids are skipped and the set drops duplicates: cacheId c with an empty
        // parentCacheId gives {c}, and c with c gives a single c.
        if (!StringUtil.isEmpty(outboundClickedEvent.cacheId)) {
            builder.add(outboundClickedEvent.cacheId);
        }
        if (!StringUtil.isEmpty(outboundClickedEvent.parentCacheId)) {
            builder.add(outboundClickedEvent.parentCacheId);
        }
        // outboundDuration is passed through unchanged, boxed as a Long, together with the quick
        // return message string and the LINK_WELCOME nux type.
        return this.tooltipDelegateProvider.get(Integer.valueOf(R.string.saved_link_quick_return_nux_message), Long.valueOf(outboundDuration), builder.build(), GraphQLStorySaveNuxType.LINK_WELCOME);
    }
}
