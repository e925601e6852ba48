/*
 * Builds binders for multi-share pager cards, together with the analytics they need. createBinder
 * pairs an item model with a content callback in a binder that calls createClickEvent on prepare
 * for an outbound click event. On bind, that binder uses the renderer to make a click listener and
 * calls setOutboundClickTag to tag the card. getInstance shares one instance per context, with a
 * static fallback when the context has no property bag.
 */
package com.facebook.feed.rows.sections.attachments.multishare;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.sections.attachments.multishare.ui.MultiSharePagerItemView;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.MultiShareAttachmentItemViewModel;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class MultiShareItemBinderFactory {
    /**
     * Used only when the context has no property bag.
     */
    private static MultiShareItemBinderFactory instance;
    /**
     * Lazily created lock that also keys this instance in a context's property bag.
     */
    private static volatile Object instanceLock;
    /**
     * Used by the card binder to turn a URL and a click event into a click listener.
     */
    final DefaultFeedUnitRenderer feedUnitRenderer;
    private final CommonEventsBuilder commonEventsBuilder;

    private static MultiShareItemBinderFactory createInstance(InjectorLike injectorLike) {
        return new MultiShareItemBinderFactory(CommonEventsBuilder.getInstance(injectorLike), DefaultFeedUnitRenderer.getInstance(injectorLike));
    }

    /**
     * Gives the card binder access to the private createClickEvent.
     */
    static HoneyClientEvent access$1300(MultiShareItemBinderFactory multiShareItemBinderFactory, GraphQLStoryAttachment graphQLStoryAttachment, int i) {
        return multiShareItemBinderFactory.createClickEvent(graphQLStoryAttachment, i);
    }

    @Inject
    public MultiShareItemBinderFactory(CommonEventsBuilder commonEventsBuilder, DefaultFeedUnitRenderer defaultFeedUnitRenderer) {
        this.commonEventsBuilder = commonEventsBuilder;
        this.feedUnitRenderer = defaultFeedUnitRenderer;
    }

    /**
     * Returns a new binder on each call; the callback decides how the card content is filled.
     */
    public final <V extends MultiSharePagerItemView> Binder<V> createBinder(MultiShareAttachmentItemViewModel multiShareAttachmentItemViewModel, MultiShareItemBinderFactory$Callback callback) {
        return new MultiShareItemBinderFactory$1(this, multiShareAttachmentItemViewModel, callback);
    }

    // Tags the card with an outbound-click event for the story and, when it differs, its root story.
    static void setOutboundClickTag(View view, GraphQLStoryAttachment graphQLStoryAttachment) {
        GraphQLStory parentStory = graphQLStoryAttachment.getParentStory();
        if (parentStory != null) {
            String rootStoryCacheId;
            GraphQLStory rootStory = parentStory.getRootStory();
            // Compared by identity: a story that is its own root gets a null root id, and any
            // other root, fetched again through getRootStory, supplies its cache id.
            if (rootStory != parentStory) {
                rootStoryCacheId = parentStory.getRootStory().getCacheId();
            } else {
                rootStoryCacheId = null;
            }
            view.setTag(R.id.feed_event, new StoryEvents.OutboundClickedEvent(parentStory.getCacheId(), rootStoryCacheId));
        }
    }

    private HoneyClientEvent createClickEvent(GraphQLStoryAttachment graphQLStoryAttachment, int i) {
        // Uses the attachment's URL together with the parent story's sponsored flag and tracking
        // codes, and a null parent story throws NullPointerException here, during prepare. The
        // logging index passes through unchanged, for example 0 for the end card.
        return this.commonEventsBuilder.createOutboundClickEvent(graphQLStoryAttachment.getUrlString(), graphQLStoryAttachment.getParentStory().isSponsored(), graphQLStoryAttachment.getParentStory().getTrackingCodes(), AnalyticsTag.MODULE_NATIVE_NEWSFEED, i);
    }

    // One instance per context, created lazily inside that context's scope.
    public static MultiShareItemBinderFactory getInstance(InjectorLike injectorLike) {
        if (instanceLock == null) {
            synchronized (MultiShareItemBinderFactory.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is saved and then restored in finally, whether creation succeeds or
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        MultiShareItemBinderFactory factory;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Without a context there is no static fallback, and the call fails with
            // ProvisioningException.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation share one lock, so callers racing on the same context see the
            // same instance.
            synchronized (instanceLock) {
                if (propertyBag != null) {
                    factory = (MultiShareItemBinderFactory) propertyBag.getProperty(instanceLock);
                } else {
                    factory = instance;
                }
                if (factory == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The instance is built with the context scope entered, and the scope is
                    // exited before the instance is stored.
                    contextScope.enterScope(context, threadStack);
                    try {
                        factory = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, factory);
                    } else {
                        instance = factory;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return factory;
    }
}
