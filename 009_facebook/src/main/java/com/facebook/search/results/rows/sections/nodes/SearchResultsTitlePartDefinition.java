/*
 * Builds the title header row for a search results unit, with an icon to the left of the title for
 * the roles listed in ROLE_ICONS. isNeeded requires a title, and news publisher units additionally
 * need more than one item in their collection. HeaderBinder loads the icon and its padding in
 * prepare, sets the text and the left compound drawable in bind, and clears the compound drawables
 * in unbind. buildBinder composes it with a top-position background binder and picks the larger
 * top padding when the role has an icon. getInstance caches one instance per context, and the
 * binders read its resources.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import android.view.Gravity;
import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLGraphSearchResultRole;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.results.rows.model.SearchResultsBaseUnit;
import com.facebook.search.results.rows.sections.common.SearchResultsTextFeedRowType;
import com.facebook.widget.text.BetterTextView;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

@ContextScoped
public class SearchResultsTitlePartDefinition implements SinglePartDefinition<SearchResultsBaseUnit, BetterTextView> {
    /**
     * Top padding of 2 for titles without an icon.
     */
    private static final PaddingStyle DEFAULT_PADDING = PaddingStyle.Builder.create().setTopPadding(2.0f).build();
    /**
     * Top padding of 6 for titles whose role has an entry in ROLE_ICONS; buildBinder makes the
     * choice.
     */
    private static final PaddingStyle ICON_PADDING = PaddingStyle.Builder.create().setTopPadding(6.0f).build();
    // Icon shown next to the title for these result roles
    static final ImmutableMap<GraphQLGraphSearchResultRole, Integer> ROLE_ICONS = ImmutableMap.of(GraphQLGraphSearchResultRole.NEWS_PUBLISHERS, Integer.valueOf(R.drawable.top_articles_icon), GraphQLGraphSearchResultRole.NEWS_EYEWITNESSES, Integer.valueOf(R.drawable.eyewitness_icon));
    final Resources resources;
    private final BackgroundStyler backgroundStyler;
    private static volatile Object sScopeKey;
    private static SearchResultsTitlePartDefinition sInstance;

    class HeaderBinder implements Binder<BetterTextView> {
        /**
         * Raw-typed wildcard unit, so getTitle().get() returns an Object and bind casts it to
         * CharSequence.
         */
        private SearchResultsBaseUnit<?> unit;
        /**
         * Stays null when the unit's role has no entry in ROLE_ICONS, and bind then leaves the
         * compound drawables alone.
         */
        private Drawable icon;
        private int iconPadding;

        public HeaderBinder(SearchResultsBaseUnit searchResultsBaseUnit) {
            this.unit = searchResultsBaseUnit;
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            // An absent role turns into null through orNull, and looking up null in the map finds
            // no icon, so such units get a plain title.
            Integer iconResId = ROLE_ICONS.get(this.unit.getResultsRole().orNull());
            if (iconResId != null) {
                this.icon = SearchResultsTitlePartDefinition.this.resources.getDrawable(iconResId.intValue());
                this.iconPadding = SearchResultsTitlePartDefinition.this.resources.getDimensionPixelSize(R.dimen.keyword_search_title_drawable_padding);
            }
        }

        @Override
        public final void bind(BetterTextView betterTextView) {
            betterTextView.setTextAppearance(betterTextView.getContext(), R.style.SearchCaspianHeader);
            // Optional.get throws when the title is absent; isNeeded requires a title, so only
            // units that pass it can bind safely.
            betterTextView.setText((CharSequence) this.unit.getTitle().get());
            if (this.icon != null) {
                // The array is ordered left, top, right, bottom; only index 0 is replaced by the
                // icon, and the existing top, right and bottom drawables at indices 1 to 3 are
                // kept.
                Drawable[] compoundDrawables = betterTextView.getCompoundDrawables();
                betterTextView.setCompoundDrawablesWithIntrinsicBounds(this.icon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
                betterTextView.setCompoundDrawablePadding(this.iconPadding);
                // Vertical centering keeps the title text aligned with the icon; it is applied
                // only when there is an icon.
                betterTextView.setGravity(Gravity.CENTER_VERTICAL);
            }
        }

        @Override
        public final void unbind(BetterTextView betterTextView) {
            // Clears all four compound drawables, including any top, right or bottom ones kept in
            // bind, so a recycled view shows no stale icon.
            betterTextView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Called only from getInstance while the context scope is entered, so the resources come from
     * that context.
     */
    private static SearchResultsTitlePartDefinition createInstance(InjectorLike injectorLike) {
        return new SearchResultsTitlePartDefinition(ResourcesMethodAutoProvider.getInstance(injectorLike), DefaultBackgroundStyler.getInstance(injectorLike));
    }

    @Inject
    public SearchResultsTitlePartDefinition(Resources resources, BackgroundStyler backgroundStyler) {
        this.resources = resources;
        this.backgroundStyler = backgroundStyler;
    }

    public final Binder getBinder(SearchResultsBaseUnit item) {
        return buildBinder(item);
    }

    // News publisher titles are only shown when there is more than one result
    @Override
    public final boolean isNeeded(SearchResultsBaseUnit item) {
        SearchResultsBaseUnit searchResultsBaseUnit = item;
        // For example, a NEWS_PUBLISHERS unit with a title and one item in its collection gets no
        // title row, but with two items it gets one; a unit with any other role or no role only
        // needs a title.
        return searchResultsBaseUnit.getResultsRole().equals(Optional.of(GraphQLGraphSearchResultRole.NEWS_PUBLISHERS)) ? searchResultsBaseUnit.getTitle().isPresent() && searchResultsBaseUnit.getCollection().size() > 1 : searchResultsBaseUnit.getTitle().isPresent();
    }

    public final FeedRowType getRowType() {
        return SearchResultsTextFeedRowType.ROW_TYPE;
    }

    // One instance per context, kept in the context's property bag, or a shared one when the context has no bag
    public static SearchResultsTitlePartDefinition getInstance(InjectorLike injectorLike) {
        // Lazily creates the scope key with double-checked locking; it is both the property bag
        // key and the lock for the cached instance.
        if (sScopeKey == null) {
            synchronized (SearchResultsTitlePartDefinition.class) {
                if (sScopeKey == null) {
                    sScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Saves the previous scope state so the finally block can restore it on every path.
        byte previousScopes = scopeSet.enterScope((byte) 8);
        SearchResultsTitlePartDefinition searchResultsTitlePartDefinition;
        try {
            Context context = injectorLike.getInjector().getContext();
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            // Lookup and creation happen under one lock, so concurrent callers in one context
            // share a single instance.
            synchronized (sScopeKey) {
                if (propertyBag != null) {
                    searchResultsTitlePartDefinition = (SearchResultsTitlePartDefinition) propertyBag.getProperty(sScopeKey);
                } else {
                    searchResultsTitlePartDefinition = sInstance;
                }
                if (searchResultsTitlePartDefinition == null) {
                    InjectorThreadStack injectorThreadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // Entering the context scope lets createInstance resolve its dependencies for
                    // this context; the finally block pops the injector stack even if construction
                    // throws.
                    contextScope.enterScope(context, injectorThreadStack);
                    try {
                        searchResultsTitlePartDefinition = createInstance(injectorThreadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(injectorThreadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sScopeKey, searchResultsTitlePartDefinition);
                    } else {
                        sInstance = searchResultsTitlePartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScopes);
        }
        return searchResultsTitlePartDefinition;
    }

    private Binder<BetterTextView> buildBinder(SearchResultsBaseUnit searchResultsBaseUnit) {
        HeaderBinder headerBinder = new HeaderBinder(searchResultsBaseUnit);
        boolean hasIcon = false;
        // Uses the same role-to-icon check as HeaderBinder.prepare, so the larger padding is
        // chosen exactly when an icon will be drawn. For example, NEWS_EYEWITNESSES gets
        // ICON_PADDING (6), and an absent role gets DEFAULT_PADDING (2).
        if (searchResultsBaseUnit.getResultsRole().isPresent() && ROLE_ICONS.containsKey(searchResultsBaseUnit.getResultsRole().get())) {
            hasIcon = true;
        }
        // The header takes the top position of its section, and the padding chosen above goes to
        // the background binder.
        return Binders.compose(headerBinder, (Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.TOP, hasIcon ? ICON_PADDING : DEFAULT_PADDING));
    }
}
