/*
 * Renders the trending-topics row of a top-level story in a TrendingView. isNeeded asks
 * TrendingStoryUtil whether topics apply and FeedStoryUtil whether the story is excluded;
 * getBinder joins a TrendingBinder for the story with a background binder using default padding
 * and the topic selector drawable. The intent builder, secure context helper and analytics logger
 * have package visibility so the topic click listener can read them through the binder.
 * getInstance shares one instance per context, and the row asks for a bottom divider through its
 * special styling type.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;

import com.facebook.R;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.HasSpecialStyling;
import com.facebook.feed.rows.styling.HasSpecialStyling$SpecialStylingType;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.rows.views.TrendingView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;

import javax.inject.Inject;

@ContextScoped
public class TrendingPartDefinition implements SinglePartDefinition<GraphQLStory, TrendingView>, HasSpecialStyling {
    /**
     * Fallback instance, used only when the context has no property bag; accessed under
     * sInstanceLock.
     */
    private static TrendingPartDefinition sInstance;
    /**
     * Created lazily with double-checked locking; it is the lookup monitor and the property bag
     * key for this part.
     */
    private static volatile Object sInstanceLock;
    /**
     * Static, so every instance returns the same row type from getRowType.
     */
    public static final FeedRowType ROW_TYPE = new TrendingPartDefinition$1();
    private final TrendingStoryUtil trendingStoryUtil;
    private final FeedStoryUtil feedStoryUtil;
    private final BackgroundStyler backgroundStyler;
    /**
     * This field, secureContextHelper and analyticsLogger have package visibility because the
     * topic click listener reads them through binder.partDefinition.
     */
    final IFeedIntentBuilder feedIntentBuilder;
    final SecureContextHelper secureContextHelper;
    final NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder;
    final AnalyticsLogger analyticsLogger;
    /**
     * Set once in the constructor and passed to the background styler for every story.
     */
    private int backgroundResource;

    private static TrendingPartDefinition createInstance(InjectorLike injectorLike) {
        // The intent builder bound here is the pages manager implementation, held through the
        // IFeedIntentBuilder interface that the click path uses.
        return new TrendingPartDefinition(TrendingStoryUtil.getInstance(injectorLike), FeedStoryUtil.getInstance(injectorLike), (BackgroundStyler) DefaultBackgroundStyler.getInstance(injectorLike), (IFeedIntentBuilder) PagesManagerFeedIntentBuilder.getInstance(injectorLike), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injectorLike), (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injectorLike), AnalyticsLoggerMethodAutoProvider.getInstance(injectorLike));
    }

    @Override
    public final Binder getBinder(GraphQLStory obj) {
        return createTrendingBinder((GraphQLStory) obj);
    }

    @Override
    public final boolean isNeeded(GraphQLStory obj) {
        return shouldRender((GraphQLStory) obj);
    }

    // One instance per context, kept in the context's property bag when there is one
    public static TrendingPartDefinition getInstance(InjectorLike injectorLike) {
        // The lock object is made once under the class monitor; volatile lets the first check see
        // it fully published.
        if (sInstanceLock == null) {
            synchronized (TrendingPartDefinition.class) {
                if (sInstanceLock == null) {
                    sInstanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is restored in finally even if provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        TrendingPartDefinition trendingPartDefinition;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Instances are keyed on the context, so a call without one fails at once.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (sInstanceLock) {
                if (propertyBag != null) {
                    trendingPartDefinition = (TrendingPartDefinition) propertyBag.getProperty(sInstanceLock);
                } else {
                    trendingPartDefinition = sInstance;
                }
                // Construction runs inside the context scope so dependencies resolve against this
                // context; the scope is exited before the instance is cached in the property bag
                // or in sInstance.
                if (trendingPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, threadStack);
                    try {
                        trendingPartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sInstanceLock, trendingPartDefinition);
                    } else {
                        sInstance = trendingPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return trendingPartDefinition;
    }

    @Inject
    public TrendingPartDefinition(TrendingStoryUtil trendingStoryUtil, FeedStoryUtil feedStoryUtil, BackgroundStyler backgroundStyler, IFeedIntentBuilder iFeedIntentBuilder, SecureContextHelper secureContextHelper, NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder, AnalyticsLogger analyticsLogger) {
        this.trendingStoryUtil = trendingStoryUtil;
        this.feedStoryUtil = feedStoryUtil;
        this.backgroundStyler = backgroundStyler;
        this.feedIntentBuilder = iFeedIntentBuilder;
        this.secureContextHelper = secureContextHelper;
        this.newsFeedAnalyticsEventBuilder = newsFeedAnalyticsEventBuilder;
        this.analyticsLogger = analyticsLogger;
        this.backgroundResource = R.drawable.feed_topic_multi_row_selector;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private Binder<TrendingView> createTrendingBinder(GraphQLStory graphQLStory) {
        // Binders.of combines both binders so the topic content and the background styling are
        // applied to the same TrendingView for this story.
        return Binders.of(new TrendingPartDefinition$TrendingBinder(this, graphQLStory), this.backgroundStyler.getBinder(graphQLStory, null, PaddingStyle.DEFAULT_PADDING, -1, this.backgroundResource));
    }

    private boolean shouldRender(GraphQLStory graphQLStory) {
        // Topic eligibility is checked first, so the experiment exposure logged inside
        // shouldShowTopics is recorded even for stories that isExcluded then rejects; an
        // ineligible story never reaches isExcluded.
        return this.trendingStoryUtil.shouldShowTopics(graphQLStory) && !this.feedStoryUtil.isExcluded(graphQLStory);
    }

    @Override
    public final HasSpecialStyling$SpecialStylingType getSpecialStylingType() {
        // Every story rendered by this part gets the same styling type, asking the row layout for
        // a bottom divider.
        return HasSpecialStyling$SpecialStylingType.NEED_BOTTOM_DIVIDER;
    }
}
