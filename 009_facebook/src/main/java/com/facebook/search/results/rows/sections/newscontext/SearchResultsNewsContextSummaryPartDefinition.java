/*
 * Supplies the summary row of a news context unit in search results: a text view showing the
 * trending topic's context description over a middle-position background with this part's padding.
 * isNeeded decides whether the row appears, and getBinder relies on that check having passed when
 * it composes the text binder with the background binder. getInstance provisions the part per
 * Android context under a lazily created shared lock, building it with the context scope entered
 * so its dependencies resolve against that context.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.content.Context;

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
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNewsContextSummaryPartDefinition implements SinglePartDefinition<SearchResultsNewsContextUnit, BetterTextView> {
    public static final FeedRowType rowType = new SearchResultsNewsContextSummaryPartDefinition$1();
    /**
     * Top padding is negative (-4) and bottom padding is 8; both are applied through the
     * background binder.
     */
    private static final PaddingStyle padding = PaddingStyle.Builder.create().setTopPadding(-4.0f).setBottomPadding(8.0f).build();
    private static SearchResultsNewsContextSummaryPartDefinition instance;
    /**
     * Created lazily in getInstance; the same object also serves as the key for this part in a
     * context's property bag.
     */
    private static volatile Object instanceLock;
    private final BackgroundStyler backgroundStyler;

    @Inject
    public SearchResultsNewsContextSummaryPartDefinition(BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    /**
     * Expects isNeeded to have returned true for the same item; otherwise binder creation fails
     * its null check on the trending topic data.
     */
    public final Binder getBinder(SearchResultsNewsContextUnit item) {
        return createSummaryBinder(item);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    @Override
    public final boolean isNeeded(SearchResultsNewsContextUnit item) {
        return SearchResultsNewsContextSummaryPartDefinition.hasContextDescription(item);
    }

    private static boolean hasContextDescription(SearchResultsNewsContextUnit searchResultsNewsContextUnit) {
        GraphQLTrendingTopicData trendingTopicData = searchResultsNewsContextUnit.getTopic().getTrendingTopicData();
        // True only when trending topic data exists and its context description is neither null
        // nor empty; a topic whose data has an empty description gives false.
        return (trendingTopicData == null || Strings.isNullOrEmpty(trendingTopicData.getContextDescription())) ? false : true;
    }

    private Binder<BetterTextView> createSummaryBinder(SearchResultsNewsContextUnit searchResultsNewsContextUnit) {
        GraphQLTrendingTopicData trendingTopicData = searchResultsNewsContextUnit.getTopic().getTrendingTopicData();
        Preconditions.checkNotNull(trendingTopicData);
        // Composing makes both binders act on the same view; the cast adapts the styler's binder
        // to the BetterTextView binder type.
        return Binders.compose(new SearchResultsNewsContextSummaryPartDefinition$2(this, trendingTopicData), Binders.cast((Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, padding)));
    }

    public static SearchResultsNewsContextSummaryPartDefinition getInstance(InjectorLike injectorLike) {
        // The volatile read skips the class lock once the lock object exists, and the second check
        // inside stops two threads from each creating one.
        if (instanceLock == null) {
            synchronized (SearchResultsNewsContextSummaryPartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Remembers the previous scope so the finally block can restore it, even when provisioning
        // throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchResultsNewsContextSummaryPartDefinition searchResultsNewsContextSummaryPartDefinition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            // One instance per context, kept in the context's property bag, or a static one when there is no bag.
            PropertyBag bag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so concurrent callers for the same
            // context get the same instance instead of building two.
            synchronized (instanceLock) {
                if (bag != null) {
                    searchResultsNewsContextSummaryPartDefinition = (SearchResultsNewsContextSummaryPartDefinition) bag.getProperty(instanceLock);
                } else {
                    searchResultsNewsContextSummaryPartDefinition = instance;
                }
                if (searchResultsNewsContextSummaryPartDefinition == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    // Dependencies are built with the context scope entered, so context-scoped
                    // ones bind to this context; the finally block pops the scope even if
                    // construction throws.
                    contextScope.enterScope(context, stack);
                    try {
                        InjectorLike injector = stack.getCurrentInjector();
                        searchResultsNewsContextSummaryPartDefinition = new SearchResultsNewsContextSummaryPartDefinition(DefaultBackgroundStyler.getInstance(injector));
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (bag != null) {
                        bag.setProperty(instanceLock, searchResultsNewsContextSummaryPartDefinition);
                    } else {
                        instance = searchResultsNewsContextSummaryPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return searchResultsNewsContextSummaryPartDefinition;
    }
}
