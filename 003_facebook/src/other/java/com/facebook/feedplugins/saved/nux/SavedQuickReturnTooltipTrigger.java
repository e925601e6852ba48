/*
 * Shows the saved-link quick-return tooltip when the user comes back to the feed after clicking an
 * outbound link from a story. Between activate() and deactivate() this object is registered with
 * the outbound-return detector. Each return it reports makes this object post a TooltipTriggered
 * event for the story menu button on the events stream. The event carries a delegate built from
 * the clicked story's cache ids and the return time. isEligible() asks the interstitial manager
 * about the feed-story caret trigger, and getInstance() keeps one instance per Android context.
 */
package com.facebook.feedplugins.saved.nux;

import android.content.Context;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.tooltip.FeedOutboundReturnDetector;
import com.facebook.feed.tooltip.MenuButtonTooltipTrigger;
import com.facebook.feed.tooltip.MenuButtonTooltipTriggerManager;
import com.facebook.feed.tooltip.events.TooltipTriggered;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;

@ContextScoped
public class SavedQuickReturnTooltipTrigger implements FeedOutboundReturnDetector.OutboundReturnListener, MenuButtonTooltipTrigger {
    private static SavedQuickReturnTooltipTrigger instance;
    private static volatile Object instanceKey;
    /**
     * Shared by every instance, and the only trigger isEligible() asks the interstitial manager
     * about.
     */
    private static final InterstitialTrigger CARET_TRIGGER = new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0);
    private final EventsStream eventsStream;
    private final InterstitialManager interstitialManager;
    private final FeedOutboundReturnDetector outboundReturnDetector;
    private final CaretNuxTooltipDelegateProvider tooltipDelegateProvider;

    private static SavedQuickReturnTooltipTrigger createInstance(InjectorLike injectorLike) {
        return new SavedQuickReturnTooltipTrigger((EventsStream) EventsStream.getInstance(injectorLike), (InterstitialManager) InterstitialManager.getInstance(injectorLike), (FeedOutboundReturnDetector) FeedOutboundReturnDetector.getInstance(injectorLike), (CaretNuxTooltipDelegateProvider) injectorLike.getOnDemandAssistedProviderForStaticDi(CaretNuxTooltipDelegateProvider.class));
    }

    /**
     * The key is created lazily under a class lock and checked twice, so concurrent first callers
     * end up sharing one key object. The volatile field lets threads that skip the lock still see
     * the published key.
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
        // The previous scope is restored in the finally block, so it is restored even when
        // provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SavedQuickReturnTooltipTrigger trigger;
        try {
            Context context = injectorLike.getScopeAwareInjector().getInjectorThreadStack().getContext();
            // Outside a context scope no instance is created, so callers must be running under a
            // context.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            injectorLike.getInstance(ContextScope.class);
            // One instance per context, kept in the context's property bag
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Locking on the shared key keeps two threads from creating separate instances for the
            // same context between the lookup and the store.
            synchronized (instanceKey) {
                if (propertyBag != null) {
                    trigger = (SavedQuickReturnTooltipTrigger) propertyBag.getProperty(instanceKey);
                } else {
                    // Without a property bag for the context, the static field is used instead, so
                    // all such contexts share that single instance.
                    trigger = instance;
                }
                if (trigger == null) {
                    trigger = createInstance(injectorLike);
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceKey, trigger);
                    } else {
                        instance = trigger;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return trigger;
    }

    @Inject
    public SavedQuickReturnTooltipTrigger(EventsStream eventsStream, InterstitialManager interstitialManager, FeedOutboundReturnDetector feedOutboundReturnDetector, CaretNuxTooltipDelegateProvider caretNuxTooltipDelegateProvider) {
        this.eventsStream = eventsStream;
        this.interstitialManager = interstitialManager;
        this.outboundReturnDetector = feedOutboundReturnDetector;
        this.tooltipDelegateProvider = caretNuxTooltipDelegateProvider;
    }

    public final boolean isEligible() {
        return this.interstitialManager.hasEligibleInterstitial(CARET_TRIGGER);
    }

    public final void activate() {
        this.outboundReturnDetector.addListener(this);
    }

    /**
     * Removing the listener stops onOutboundReturn callbacks, so no more tooltips are posted until
     * activate() is called again.
     */
    public final void deactivate() {
        this.outboundReturnDetector.removeListener(this);
    }

    public final void onOutboundReturn(StoryEvents.OutboundClickedEvent outboundClickedEvent, long time) {
        // Each reported return posts one event, and the return time travels unchanged into the
        // delegate.
        this.eventsStream.post((KeyedEvent) new TooltipTriggered("surface_story_menu_button", createTooltipDelegate(outboundClickedEvent, time)));
    }

    private MenuButtonTooltipTriggerManager.TooltipDelegate createTooltipDelegate(StoryEvents.OutboundClickedEvent outboundClickedEvent, long time) {
        // The set holds the story's cache id and its parent's, each skipped when empty. If both
        // ids are equal, the set keeps one entry, and with both empty it is empty.
        ImmutableSet.Builder builder = ImmutableSet.builder();
        if (!StringUtil.isEmpty(outboundClickedEvent.storyCacheId)) {
            builder.add(outboundClickedEvent.storyCacheId);
        }
        if (!StringUtil.isEmpty(outboundClickedEvent.parentStoryCacheId)) {
            builder.add(outboundClickedEvent.parentStoryCacheId);
        }
        // The delegate always gets the quick-return message string and the LINK_WELCOME nux type,
        // whatever the story.
        return this.tooltipDelegateProvider.get(Integer.valueOf(R.string.saved_link_quick_return_nux_message), Long.valueOf(time), builder.build(), GraphQLStorySaveNuxType.LINK_WELCOME);
    }
}
