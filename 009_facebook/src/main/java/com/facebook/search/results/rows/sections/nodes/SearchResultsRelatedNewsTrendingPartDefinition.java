/*
 * Builds a single text row for a search result node that shows a trending badge followed by the
 * relative age of the node's top headline. isNeeded lets the row appear only when that headline
 * exists with a positive creation time. getBinder makes a new binder for each node: the anonymous
 * binder fills the text view, and it is composed with a background binder that uses a fixed
 * padding. getInstance creates and caches one instance per context, and the binders read the time
 * formatter through that shared instance.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.facebook.R;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.timeformat.TimeFormatUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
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
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsRelatedNewsTrendingPartDefinition implements SinglePartDefinition<GraphQLNode, BetterTextView> {
    // Placeholder text that the trending badge image is drawn over
    static final CharSequence TRENDING_PLACEHOLDER = "[trending]";
    /**
     * The top padding is negative (-6) and the bottom padding is 6; both are passed to the
     * background binder built in buildBinder.
     */
    private static final PaddingStyle PADDING = PaddingStyle.Builder.create().setTopPadding(-6.0f).setBottomPadding(6.0f).build();
    private final BackgroundStyler backgroundStyler;
    /**
     * Package-private rather than private, and read by the anonymous binder in buildBinder through
     * the enclosing instance.
     */
    final TimeFormatUtil timeFormatUtil;
    private static volatile Object sScopeKey;
    private static SearchResultsRelatedNewsTrendingPartDefinition sInstance;

    /**
     * Called only from getInstance, with the injector that is current while the context scope has
     * been entered.
     */
    private static SearchResultsRelatedNewsTrendingPartDefinition createInstance(InjectorLike injectorLike) {
        return new SearchResultsRelatedNewsTrendingPartDefinition(DefaultBackgroundStyler.getInstance(injectorLike), DefaultTimeFormatUtil.getInstance(injectorLike));
    }

    @Inject
    public SearchResultsRelatedNewsTrendingPartDefinition(BackgroundStyler backgroundStyler, DefaultTimeFormatUtil timeFormatUtil) {
        this.backgroundStyler = backgroundStyler;
        this.timeFormatUtil = timeFormatUtil;
    }

    /**
     * Each call builds a fresh binder bound to this node, so binders are never shared between
     * items.
     */
    public final Binder getBinder(GraphQLNode item) {
        return buildBinder(item);
    }

    @Override
    public final boolean isNeeded(GraphQLNode item) {
        // A node whose top headline is missing or has a creation time of 0 or below gets no row at
        // all.
        return hasTrendingHeadline(item);
    }

    public final FeedRowType getRowType() {
        return SearchResultsTextFeedRowType.ROW_TYPE;
    }

    // One instance per context, kept in the context's property bag, or a shared one when the context has no bag
    public static SearchResultsRelatedNewsTrendingPartDefinition getInstance(InjectorLike injectorLike) {
        // Creates the scope key lazily with double-checked locking; the volatile field makes the
        // new key visible to other threads. The same key later serves as the lock around lookup
        // and creation.
        if (sScopeKey == null) {
            synchronized (SearchResultsRelatedNewsTrendingPartDefinition.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope state is saved here and restored in the finally block, so the scope
        // set is left as it was found even when provisioning throws.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        SearchResultsRelatedNewsTrendingPartDefinition searchResultsRelatedNewsTrendingPartDefinition;
        try {
            Context context = injectorLike.getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so two threads asking in the same context
            // cannot both create an instance.
            synchronized (sScopeKey) {
                if (propertyBag != null) {
                    searchResultsRelatedNewsTrendingPartDefinition = (SearchResultsRelatedNewsTrendingPartDefinition) propertyBag.getProperty(sScopeKey);
                } else {
                    searchResultsRelatedNewsTrendingPartDefinition = sInstance;
                }
                if (searchResultsRelatedNewsTrendingPartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The context scope is entered before createInstance so that its dependencies
                    // resolve within this context; the finally block pops the injector stack even
                    // if construction fails.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        searchResultsRelatedNewsTrendingPartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sScopeKey, searchResultsRelatedNewsTrendingPartDefinition);
                    } else {
                        sInstance = searchResultsRelatedNewsTrendingPartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScopes);
        }
        return searchResultsRelatedNewsTrendingPartDefinition;
    }

    private Binder<BetterTextView> buildBinder(final GraphQLNode graphQLNode) {
        final BaseBinder<BetterTextView> baseBinder = new BaseBinder<BetterTextView>() {
            @Override
            public final void bind(BetterTextView betterTextView) {
                // Starting the builder with the placeholder puts it at offsets 0 to its length,
                // which is exactly the range the image span covers later.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(TRENDING_PLACEHOLDER);
                GraphQLNode topHeadlineObject = graphQLNode.getTopHeadlineObject();
                // Three spaces separate the badge from the time text. The creation time is
                // multiplied by 1000 before formatting, for example 1500 becomes 1500000, and a
                // missing headline formats 0.
                spannableStringBuilder.append("   ").append(SearchResultsRelatedNewsTrendingPartDefinition.this.timeFormatUtil.formatTime(TimeFormatUtil.TimeFormatStyle.EVENTS_RELATIVE_DATE_STYLE, (topHeadlineObject != null ? topHeadlineObject.getCreationTime() : 0L) * 1000));
                Drawable drawable = betterTextView.getResources().getDrawable(R.drawable.trending_badge);
                // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic
                // size; a freshly loaded drawable without bounds would draw at zero size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Show the badge in place of the placeholder text
                spannableStringBuilder.setSpan(new ImageSpan(drawable), 0, TRENDING_PLACEHOLDER.length(), 17);
                betterTextView.setTextAppearance(betterTextView.getContext(), R.style.SearchCaspianHeader);
                betterTextView.setText(spannableStringBuilder);
            }
        };
        // The text binder and the background binder run together as one. The background binder is
        // created with a null first argument and the fixed PADDING, then cast to a raw Binder so
        // the generic types line up.
        return Binders.compose(baseBinder, Binders.cast((Binder) this.backgroundStyler.createBackgroundBinder(null, PADDING)));
    }

    /**
     * Static so that isNeeded and other callers can test a node without an instance. It returns
     * false when there is no headline or its creation time is 0 or below.
     */
    public static boolean hasTrendingHeadline(GraphQLNode graphQLNode) {
        GraphQLNode topHeadlineObject = graphQLNode.getTopHeadlineObject();
        return topHeadlineObject != null && topHeadlineObject.getCreationTime() > 0;
    }
}
