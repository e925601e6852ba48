/*
 * Defines the feed switcher row under a news context unit. The row is needed only while the search
 * A/B test spec reports itself enabled, whatever the unit holds. Its view is a
 * SearchResultsFeedSwitcherView made by ROW_TYPE. getBinder composes a new switcher binder with a
 * middle-position background binder that uses fixed padding. The switcher binder reads this
 * class's resources field to label its buttons, which is why that field is package-visible.
 * getInstance is not context scoped, so each call builds a new instance from the injector.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;
import com.facebook.search.abtest.AutoQESpecForSearchAbTestModule;
import com.facebook.search.results.rows.model.SearchResultsNewsContextUnit;

import javax.inject.Inject;

public class SearchResultsNewsContextFeedSwitcherPartDefinition implements SinglePartDefinition<SearchResultsNewsContextUnit, SearchResultsFeedSwitcherView> {
    /**
     * Read directly by SearchResultsNewsContextFeedSwitcherBinder.bind for the two button labels.
     */
    final Resources resources;
    private final AutoQESpecForSearchAbTestModule searchAbTestSpec;
    private final BackgroundStyler backgroundStyler;
    /**
     * Creates the switcher view with the context of the parent view group.
     */
    public static final FeedRowType ROW_TYPE = new FeedRowType() {
        @Override
        public final View createView(ViewGroup viewGroup) {
            return new SearchResultsFeedSwitcherView(viewGroup.getContext());
        }
    };
    /**
     * A top padding of -2.0 and a bottom padding of 8.0, handed to the background styler as the
     * middle-position style.
     */
    private static final PaddingStyle PADDING = PaddingStyle.Builder.newPlainBuilder().setTopPadding(-2.0f).setBottomPadding(8.0f).build();

    @Override
    public final Binder getBinder(SearchResultsNewsContextUnit obj) {
        final SearchResultsNewsContextUnit searchResultsNewsContextUnit = (SearchResultsNewsContextUnit) obj;
        // A new switcher binder is made per call, so each row's binder keeps its own listener
        // field. Both binders act on the same view.
        return Binders.compose(new SearchResultsNewsContextFeedSwitcherBinder(this, (byte) 0),
                Binders.cast((Binder) this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, PADDING)));
    }

    @Override
    public final boolean isNeeded(SearchResultsNewsContextUnit obj) {
        // Ignores the unit, so every unit gets the same answer at the moment of the call.
        return isSwitcherEnabled();
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    @Inject
    public SearchResultsNewsContextFeedSwitcherPartDefinition(AutoQESpecForSearchAbTestModule autoQESpecForSearchAbTestModule, Resources resources, BackgroundStyler backgroundStyler) {
        this.searchAbTestSpec = autoQESpecForSearchAbTestModule;
        this.resources = resources;
        this.backgroundStyler = backgroundStyler;
    }

    private boolean isSwitcherEnabled() {
        // The spec is fetched again on each call and not cached in this class.
        return this.searchAbTestSpec.getSpec().isEnabled();
    }

    /**
     * Unlike the other parts in this package, this has no scope caching: each call returns a newly
     * constructed object.
     */
    public static SearchResultsNewsContextFeedSwitcherPartDefinition getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    private static SearchResultsNewsContextFeedSwitcherPartDefinition createInstance(InjectorLike injectorLike) {
        return new SearchResultsNewsContextFeedSwitcherPartDefinition(AutoQESpecForSearchAbTestModule.getInstance(injectorLike), ResourcesMethodAutoProvider.getInstance(injectorLike), DefaultBackgroundStyler.getInstance(injectorLike));
    }
}
