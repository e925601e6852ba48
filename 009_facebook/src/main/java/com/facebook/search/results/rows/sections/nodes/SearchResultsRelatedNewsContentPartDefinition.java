/*
 * Builds the title row of a related-news result, and only for nodes that the news title binder
 * reports as trending topics. getBinder composes three binders on a BetterTextView, in order: a
 * title binder, a click binder and a background binder. The first two are made fresh for each node
 * by assisted providers, and the background binder's padding depends on whether the node has a
 * trending headline. TitleRowType inflates the row from a layout. getInstance keeps one instance
 * per context, in the property bag or, failing that, in a static field.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.sections.binders.SearchResultsNewsTitleBinder;
import com.facebook.search.results.rows.sections.binders.SearchResultsNewsTitleBinderProvider;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsRelatedNewsContentPartDefinition implements SinglePartDefinition<GraphQLNode, BetterTextView> {
    private static SearchResultsRelatedNewsContentPartDefinition instance;
    private static volatile Object instanceLock;
    /**
     * A single row type shared by every node this part binds, so all title rows share one view
     * type.
     */
    public static final FeedRowType rowType = new TitleRowType();
    /**
     * Chosen when the node has a trending headline: 4 on top and -2 at the bottom.
     */
    private static final PaddingStyle trendingPadding = PaddingStyle.Builder.create().setTopPadding(4.0f).setBottomPadding(-2.0f).build();
    /**
     * Chosen for every other supported node: 4 on top and 4 at the bottom.
     */
    private static final PaddingStyle defaultPadding = PaddingStyle.Builder.create().setTopPadding(4.0f).setBottomPadding(4.0f).build();
    private final SearchResultsNewsTitleBinderProvider titleBinderProvider;
    private final SearchResultsRelatedNewsItemClickBinderProvider clickBinderProvider;
    private final SearchResultsRelatedNewsTrendingPartDefinition trendingPartDefinition;
    private final BackgroundStyler backgroundStyler;

    static final class TitleRowType extends FeedRowType {
        TitleRowType() {
        }

        @Override
        public final View createView(ViewGroup viewGroup) {
            // Passing the parent with attachToRoot false lets the parent's layout params apply
            // while returning the view unattached, so the caller adds it.
            return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyword_search_related_news_title_view_instance, viewGroup, false);
        }
    }

    private static SearchResultsRelatedNewsContentPartDefinition createInstance(InjectorLike injector) {
        // Both binder providers come from the injector's on-demand assisted lookup and are used
        // later to build one binder per node.
        return new SearchResultsRelatedNewsContentPartDefinition((SearchResultsNewsTitleBinderProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(SearchResultsNewsTitleBinderProvider.class), (SearchResultsRelatedNewsItemClickBinderProvider) (Object) injector.getOnDemandAssistedProviderForStaticDi(SearchResultsRelatedNewsItemClickBinderProvider.class), (SearchResultsRelatedNewsTrendingPartDefinition) SearchResultsRelatedNewsTrendingPartDefinition.getInstance(injector), (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
    }

    public final Binder getBinder(GraphQLNode obj) {
        return createBinder((GraphQLNode) obj);
    }

    @Override
    public final boolean isNeeded(GraphQLNode obj) {
        // Same test as isSupported, so the row is built only for trending-topic nodes.
        return isSupported((GraphQLNode) obj);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    public static SearchResultsRelatedNewsContentPartDefinition getInstance(InjectorLike injector) {
        // Double-checked lazy creation of the lock; the volatile field publishes the finished
        // object to other threads.
        if (instanceLock == null) {
            synchronized (SearchResultsRelatedNewsContentPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The prior scope is saved so the outer finally can restore it whatever happens in
        // between.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchResultsRelatedNewsContentPartDefinition searchResultsRelatedNewsContentPartDefinition;
        try {
            Context context = injector.getInjector().getContext();
            // A context-scoped part needs a context to bind to, so the call fails with
            // ProvisioningException.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = (ContextScope) injector.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // One instance per context, cached in the context's property bag when it has one.
            synchronized (instanceLock) {
                // Looks in the context's property bag under the lock object, or in the static slot
                // when the context has no bag.
                if (propertyBag != null) {
                    searchResultsRelatedNewsContentPartDefinition = (SearchResultsRelatedNewsContentPartDefinition) propertyBag.getProperty(instanceLock);
                } else {
                    searchResultsRelatedNewsContentPartDefinition = instance;
                }
                if (searchResultsRelatedNewsContentPartDefinition == null) {
                    InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
                    // The context scope is entered only while createInstance runs, so the trending
                    // part and the background styler it fetches match this context.
                    contextScope.enterScope(context, stack);
                    try {
                        searchResultsRelatedNewsContentPartDefinition = createInstance(stack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    // The new instance is stored where it was looked up, so later calls for the
                    // same context return it.
                    if (propertyBag != null) {
                        propertyBag.setProperty(instanceLock, searchResultsRelatedNewsContentPartDefinition);
                    } else {
                        instance = searchResultsRelatedNewsContentPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return searchResultsRelatedNewsContentPartDefinition;
    }

    @Inject
    public SearchResultsRelatedNewsContentPartDefinition(SearchResultsNewsTitleBinderProvider searchResultsNewsTitleBinderProvider, SearchResultsRelatedNewsItemClickBinderProvider searchResultsRelatedNewsItemClickBinderProvider, SearchResultsRelatedNewsTrendingPartDefinition searchResultsRelatedNewsTrendingPartDefinition, BackgroundStyler backgroundStyler) {
        this.titleBinderProvider = searchResultsNewsTitleBinderProvider;
        this.clickBinderProvider = searchResultsRelatedNewsItemClickBinderProvider;
        this.trendingPartDefinition = searchResultsRelatedNewsTrendingPartDefinition;
        this.backgroundStyler = backgroundStyler;
    }

    public static boolean isSupported(GraphQLNode graphQLNode) {
        // Delegates to the title binder's own check, so this part and the binder it creates agree
        // on which nodes are handled.
        return SearchResultsNewsTitleBinder.isTrendingTopic(graphQLNode);
    }

    private Binder<BetterTextView> createBinder(GraphQLNode graphQLNode) {
        PaddingStyle paddingStyle;
        // New binders are built on every call, each bound to this one node.
        SearchResultsNewsTitleBinder titleBinder = this.titleBinderProvider.createBinder(graphQLNode);
        Binder clickBinder = this.clickBinderProvider.createBinder(graphQLNode);
        SearchResultsRelatedNewsTrendingPartDefinition searchResultsRelatedNewsTrendingPartDefinition = this.trendingPartDefinition;
        // Example: a node with a trending headline gets trendingPadding (bottom -2); a node
        // without one gets defaultPadding (bottom 4).
        if (SearchResultsRelatedNewsTrendingPartDefinition.hasTrendingHeadline(graphQLNode)) {
            paddingStyle = trendingPadding;
        } else {
            paddingStyle = defaultPadding;
        }
        return Binders.compose(titleBinder, clickBinder, Binders.cast(this.backgroundStyler.createBackgroundBinder(null, paddingStyle)));
    }
}
