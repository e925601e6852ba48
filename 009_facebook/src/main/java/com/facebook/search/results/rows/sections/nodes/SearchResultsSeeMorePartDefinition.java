/*
 * Builds a centered "see more" footer row for a search results unit; tapping it posts a
 * SearchResultsSeeMoreClickEvent that carries the unit onto the shared events stream. isNeeded
 * shows the footer only when the unit has a see-more query function, is not in the photos display
 * style and does not have the news module role. buildBinder composes a FooterBinder with a
 * bottom-position background binder, and the padding depends on whether the unit has the
 * eyewitnesses role. getInstance caches one instance per context, and the binders read its
 * resources and events stream.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.events.SearchResultsSeeMoreClickEvent;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Optional;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsSeeMorePartDefinition implements SinglePartDefinition<SearchResultsBaseUnit, BetterTextView> {
    /**
     * Used for every unit except eyewitnesses, with 6 on both top and bottom.
     */
    private static final PaddingStyle DEFAULT_PADDING = PaddingStyle.Builder.create().setTopPadding(6.0f).setBottomPadding(6.0f).build();
    /**
     * Eyewitnesses footers get a smaller top padding (4 instead of 6) and the same bottom padding.
     */
    private static final PaddingStyle EYEWITNESSES_PADDING = PaddingStyle.Builder.create().setTopPadding(4.0f).setBottomPadding(6.0f).build();
    private final BackgroundStyler backgroundStyler;
    final EventsStream eventsStream;
    final Resources resources;
    private static volatile Object sScopeKey;
    private static SearchResultsSeeMorePartDefinition sInstance;

    /**
     * Per-unit binder: prepare resolves the label and creates the click listener, bind applies
     * them to the view, and unbind clears the gravity and listener so a recycled view neither
     * stays centered nor posts events for this unit.
     */
    class FooterBinder extends BaseBinder<BetterTextView> {
        private String seeMoreText;
        private View.OnClickListener clickListener;
        /**
         * Captured by the click listener, so the event names the unit this footer was built for.
         */
        final SearchResultsBaseUnit unit;

        public FooterBinder(SearchResultsBaseUnit searchResultsBaseUnit) {
            this.unit = searchResultsBaseUnit;
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            // bind depends on prepare having run first; before that, both seeMoreText and
            // clickListener are null and bind would set null text and no listener.
            this.seeMoreText = SearchResultsSeeMorePartDefinition.this.resources.getString(R.string.see_more_text);
            this.clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts to the events stream shared by the part definition instead of acting
                    // directly, so whatever subscribes decides how to load more results for the
                    // unit.
                    SearchResultsSeeMorePartDefinition.this.eventsStream.post(new SearchResultsSeeMoreClickEvent(FooterBinder.this.unit));
                }
            };
        }

        @Override
        public final void bind(BetterTextView betterTextView) {
            betterTextView.setTextAppearance(betterTextView.getContext(), R.style.SearchCaspianHeader);
            betterTextView.setGravity(Gravity.CENTER);
            betterTextView.setText(this.seeMoreText);
            betterTextView.setOnClickListener(this.clickListener);
        }

        @Override
        public final void unbind(BetterTextView betterTextView) {
            // Reverses the gravity and listener set in bind; the text and text appearance are
            // simply overwritten on the next bind.
            betterTextView.setGravity(Gravity.NO_GRAVITY);
            betterTextView.setOnClickListener(null);
        }
    }

    /**
     * Called only from getInstance, inside the entered context scope, so resources and events
     * stream come from that context's injector.
     */
    private static SearchResultsSeeMorePartDefinition createInstance(InjectorLike injectorLike) {
        return new SearchResultsSeeMorePartDefinition(DefaultBackgroundStyler.getInstance(injectorLike), EventsStream.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public SearchResultsSeeMorePartDefinition(BackgroundStyler backgroundStyler, EventsStream eventsStream, Resources resources) {
        this.backgroundStyler = backgroundStyler;
        this.eventsStream = eventsStream;
        this.resources = resources;
    }

    public final Binder getBinder(SearchResultsBaseUnit item) {
        return buildBinder(item);
    }

    @Override
    public final boolean isNeeded(SearchResultsBaseUnit item) {
        SearchResultsBaseUnit searchResultsBaseUnit = item;
        // Each Optional comparison is false when the value is absent, so a missing display style
        // or role never excludes the footer. For example, a unit with a see-more function, no
        // display style and the NEWS_EYEWITNESSES role is needed, while the same unit with the
        // NEWS_MODULE role is not.
        return searchResultsBaseUnit.getSeeMoreQueryFunction().isPresent() && !searchResultsBaseUnit.getDisplayStyle().equals(Optional.of(GraphQLGraphSearchResultsDisplayStyle.PHOTOS)) && !searchResultsBaseUnit.getResultsRole().equals(Optional.of(GraphQLGraphSearchResultRole.NEWS_MODULE));
    }

    public final FeedRowType getRowType() {
        return SearchResultsTextFeedRowType.ROW_TYPE;
    }

    // One instance per context, kept in the context's property bag, or a shared one when the context has no bag
    public static SearchResultsSeeMorePartDefinition getInstance(InjectorLike injectorLike) {
        // Lazily creates the scope key with double-checked locking; it is both the property bag
        // key and the lock for the cached instance.
        if (sScopeKey == null) {
            synchronized (SearchResultsSeeMorePartDefinition.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Saves the previous scope state so the finally block can restore it whether or not
        // provisioning succeeds.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        SearchResultsSeeMorePartDefinition searchResultsSeeMorePartDefinition;
        try {
            Context context = injectorLike.getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and store share one lock, so concurrent callers in the same context end up
            // with a single instance.
            synchronized (sScopeKey) {
                if (propertyBag != null) {
                    searchResultsSeeMorePartDefinition = (SearchResultsSeeMorePartDefinition) propertyBag.getProperty(sScopeKey);
                } else {
                    searchResultsSeeMorePartDefinition = sInstance;
                }
                if (searchResultsSeeMorePartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Entering the context scope makes the dependencies of createInstance resolve
                    // within this context; exitScope in the finally block keeps the injector stack
                    // balanced on failure.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        searchResultsSeeMorePartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sScopeKey, searchResultsSeeMorePartDefinition);
                    } else {
                        sInstance = searchResultsSeeMorePartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScopes);
        }
        return searchResultsSeeMorePartDefinition;
    }

    private Binder<BetterTextView> buildBinder(SearchResultsBaseUnit searchResultsBaseUnit) {
        // The footer sits at the bottom position of its section. For example, an eyewitnesses unit
        // gets top padding 4, and any other unit gets 6.
        return Binders.compose(new FooterBinder(searchResultsBaseUnit), Binders.cast((Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.BOTTOM, isEyewitnesses(searchResultsBaseUnit) ? EYEWITNESSES_PADDING : DEFAULT_PADDING)));
    }

    private static boolean isEyewitnesses(SearchResultsBaseUnit searchResultsBaseUnit) {
        // Compares Optionals, so a unit with no results role returns false and gets the default
        // padding.
        return searchResultsBaseUnit.getResultsRole().equals(Optional.of(GraphQLGraphSearchResultRole.NEWS_EYEWITNESSES));
    }
}
