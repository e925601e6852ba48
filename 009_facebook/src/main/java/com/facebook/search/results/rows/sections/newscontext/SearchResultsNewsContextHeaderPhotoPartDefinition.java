/*
 * Defines the header row that shows a trending topic's context photo and headline source. It is
 * needed only when the unit's topic has trending data with a non-empty photo URI string. getBinder
 * pairs the photo binder with a top-position background binder that uses default padding. One
 * instance is kept per Android context, in the context's property bag or, if there is no bag, in a
 * static field. getInstance throws when called outside a context scope.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.content.Context;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLTrendingTopicData;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsNewsContextUnit;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNewsContextHeaderPhotoPartDefinition implements SinglePartDefinition<SearchResultsNewsContextUnit, SearchResultsNewsContextHeaderPhotoView> {
    /**
     * The fallback store, used only for contexts that have no property bag.
     */
    private static SearchResultsNewsContextHeaderPhotoPartDefinition instance;
    /**
     * Both the property bag key and the lock for creating the instance, set up lazily by
     * double-checked locking.
     */
    private static volatile Object scopeKey;
    private final BackgroundStyler backgroundStyler;
    /**
     * Defined in its own class, which creates the header photo view.
     */
    public static final FeedRowType ROW_TYPE = new SearchResultsNewsContextHeaderPhotoRowType();
    /**
     * Passed with every photo URI to the view. It tags the request with this class and the keyword
     * search analytics module.
     */
    static final CallerContext CALLER_CONTEXT = new CallerContext(SearchResultsNewsContextHeaderPhotoPartDefinition.class, AnalyticsTag.MODULE_KEYWORD_SEARCH);

    @Override
    public final Binder getBinder(SearchResultsNewsContextUnit item) {
        final SearchResultsNewsContextUnit searchResultsNewsContextUnit = item;
        // checkNotNull throws NullPointerException when the topic has no trending data. isNeeded
        // returns false for that case, so a throw here means getBinder ran for a unit isNeeded
        // would reject.
        final GraphQLTrendingTopicData graphQLTrendingTopicData = Preconditions.checkNotNull(searchResultsNewsContextUnit.getTopic().getTrendingTopicData());
        return Binders.compose(new SearchResultsNewsContextHeaderPhotoBinder(this, graphQLTrendingTopicData),
                Binders.cast((Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, PaddingStyle.DEFAULT)));
    }

    @Override
    public final boolean isNeeded(SearchResultsNewsContextUnit item) {
        GraphQLTrendingTopicData trendingTopicData = item.getTopic().getTrendingTopicData();
        // For example, null trending data gives false, an empty URI string gives false, and any
        // non-empty URI string gives true.
        return (trendingTopicData == null || Strings.isNullOrEmpty(trendingTopicData.getContextPhotoUriString())) ? false : true;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    @Inject
    public SearchResultsNewsContextHeaderPhotoPartDefinition(BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    public static SearchResultsNewsContextHeaderPhotoPartDefinition getInstance(InjectorLike injectorLike) {
        Object scopedInstance;
        // The double check keeps the key creation to one object, even when several threads race on
        // the first call.
        if (scopeKey == null) {
            synchronized (SearchResultsNewsContextHeaderPhotoPartDefinition.class) {
                if (scopeKey == null) {
                    scopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope byte is restored in the finally block, on both the return path and
        // the throw path.
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context != null) {
                ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
                // A null bag sends both the lookup and the store to the static instance field.
                PropertyBag propertyBag = ContextScope.getPropertyBag(context);
                // Lookup and creation happen under one lock, so a context never gets two
                // instances.
                synchronized (scopeKey) {
                    if (propertyBag != null) {
                        scopedInstance = propertyBag.getProperty(scopeKey);
                    } else {
                        scopedInstance = instance;
                    }
                    if (scopedInstance == null) {
                        InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                        // Creation runs inside this context's scope, and the scope is exited in
                        // finally even if the constructor's dependencies fail to resolve.
                        contextScope.enterScope(context, threadStack);
                        try {
                            scopedInstance = createInstance(threadStack.getCurrentInjector());
                        } finally {
                            ContextScope.exitScope(threadStack);
                        }
                        if (propertyBag != null) {
                            propertyBag.setProperty(scopeKey, scopedInstance);
                        } else {
                            instance = (SearchResultsNewsContextHeaderPhotoPartDefinition) scopedInstance;
                        }
                    }
                }
                return (SearchResultsNewsContextHeaderPhotoPartDefinition) scopedInstance;
            }
            // Reached only when the thread stack has no context.
            throw new ProvisioningException("Called context scoped provider outside of context scope");
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }

    private static SearchResultsNewsContextHeaderPhotoPartDefinition createInstance(InjectorLike injectorLike) {
        // The background styler comes from the default styler's own getInstance.
        return new SearchResultsNewsContextHeaderPhotoPartDefinition(DefaultBackgroundStyler.getInstance(injectorLike));
    }
}
