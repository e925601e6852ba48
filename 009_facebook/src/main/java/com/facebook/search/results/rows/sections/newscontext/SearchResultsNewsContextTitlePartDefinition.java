/*
 * Supplies the title row of a news context unit: a text view filled by a title binder that an
 * assisted provider makes for the unit's topic, composed with a background binder that uses this
 * part's padding. The row appears only for topics that
 * SearchResultsNewsTitleBinder.isTrendingTopic accepts. getInstance provisions the part per
 * Android context under a lazily created shared lock, and builds it with the context scope
 * entered.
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
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsNewsContextUnit;
import com.facebook.search.results.rows.sections.binders.SearchResultsNewsTitleBinder;
import com.facebook.search.results.rows.sections.binders.SearchResultsNewsTitleBinderProvider;
import com.facebook.widget.text.BetterTextView;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsNewsContextTitlePartDefinition implements SinglePartDefinition<SearchResultsNewsContextUnit, BetterTextView> {
    public static final FeedRowType rowType = new SearchResultsNewsContextTitlePartDefinition$1();
    /**
     * Top padding is 0 and bottom padding is negative (-3); both are passed to the background
     * binder.
     */
    private static final PaddingStyle padding = PaddingStyle.Builder.create().setTopPadding(0.0f).setBottomPadding(-3.0f).build();
    private static SearchResultsNewsContextTitlePartDefinition instance;
    private static volatile Object instanceLock;
    private final BackgroundStyler backgroundStyler;
    /**
     * Assisted provider; createTitleBinder asks it for a new title binder for each topic.
     */
    private final SearchResultsNewsTitleBinderProvider titleBinderProvider;

    @Inject
    public SearchResultsNewsContextTitlePartDefinition(SearchResultsNewsTitleBinderProvider searchResultsNewsTitleBinderProvider, BackgroundStyler backgroundStyler) {
        this.titleBinderProvider = searchResultsNewsTitleBinderProvider;
        this.backgroundStyler = backgroundStyler;
    }

    public final Binder getBinder(SearchResultsNewsContextUnit item) {
        return createTitleBinder(item);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    @Override
    public final boolean isNeeded(SearchResultsNewsContextUnit item) {
        // Delegates entirely to the title binder's trending check, so this row and the binder it
        // creates agree on which topics qualify.
        return SearchResultsNewsContextTitlePartDefinition.canBindTitle(item);
    }

    private static boolean canBindTitle(SearchResultsNewsContextUnit searchResultsNewsContextUnit) {
        return SearchResultsNewsTitleBinder.isTrendingTopic(searchResultsNewsContextUnit.getTopic());
    }

    private Binder<BetterTextView> createTitleBinder(SearchResultsNewsContextUnit searchResultsNewsContextUnit) {
        // Unlike the summary and article parts, the background binder here comes from
        // createBackgroundBinder with a null first argument rather than from a middle-position
        // binder.
        return Binders.compose(this.titleBinderProvider.createBinder(searchResultsNewsContextUnit.getTopic()), Binders.cast((Binder) this.backgroundStyler.createBackgroundBinder(null, padding)));
    }

    public static SearchResultsNewsContextTitlePartDefinition getInstance(InjectorLike injectorLike) {
        // Double-checked creation of the lock object: the volatile read avoids the class lock
        // after the first call, and the inner check prevents two lock objects.
        if (instanceLock == null) {
            synchronized (SearchResultsNewsContextTitlePartDefinition.class) {
                if (instanceLock == null) {
                    instanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Keeps the previous scope so the finally block restores it whether or not provisioning
        // succeeds.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SearchResultsNewsContextTitlePartDefinition searchResultsNewsContextTitlePartDefinition;
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Provisioning fails outside an injector context, because the instance is tied to one.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            // One instance per context, kept in the context's property bag, or a static one when there is no bag.
            PropertyBag bag = ContextScope.getPropertyBag(context);
            // A single lock around lookup and creation makes concurrent callers share one instance
            // per context.
            synchronized (instanceLock) {
                if (bag != null) {
                    searchResultsNewsContextTitlePartDefinition = (SearchResultsNewsContextTitlePartDefinition) bag.getProperty(instanceLock);
                } else {
                    searchResultsNewsContextTitlePartDefinition = instance;
                }
                if (searchResultsNewsContextTitlePartDefinition == null) {
                    InjectorThreadStack stack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, stack);
                    try {
                        InjectorLike injector = stack.getCurrentInjector();
                        // The title binder provider is obtained on demand from the injector that
                        // is current inside the entered context scope.
                        searchResultsNewsContextTitlePartDefinition = new SearchResultsNewsContextTitlePartDefinition(injector.getOnDemandAssistedProviderForStaticDi(SearchResultsNewsTitleBinderProvider.class), DefaultBackgroundStyler.getInstance(injector));
                    } finally {
                        ContextScope.exitScope(stack);
                    }
                    if (bag != null) {
                        // Once stored, later calls for the same context return this instance
                        // without building a new one.
                        bag.setProperty(instanceLock, searchResultsNewsContextTitlePartDefinition);
                    } else {
                        instance = searchResultsNewsContextTitlePartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return searchResultsNewsContextTitlePartDefinition;
    }
}
