/*
 * Part definition that adds a gap row to an aggregated story. Every story gets this row, which is
 * a vscroll gap layout bound with the middle-position background at default padding. getInstance
 * builds a new instance on each call, using the default background styler.
 */
package com.facebook.search.news.aggregatedstories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class AggregatedStoryBottomGapPartDefinition
        implements SinglePartDefinition<GraphQLStory, View> {

    private final BackgroundStyler backgroundStyler;

    private static AggregatedStoryBottomGapPartDefinition create(InjectorLike injector) {
        return new AggregatedStoryBottomGapPartDefinition(
                (BackgroundStyler) DefaultBackgroundStyler.getInstance(injector));
    }

    public static AggregatedStoryBottomGapPartDefinition getInstance(InjectorLike injector) {
        // No caching: each call creates a fresh definition and resolves the styler again.
        return create(injector);
    }

    @Inject
    public AggregatedStoryBottomGapPartDefinition(BackgroundStyler backgroundStyler) {
        this.backgroundStyler = backgroundStyler;
    }

    private Binder<View> getBinder() {
        return this.backgroundStyler.getPositionBinder(BackgroundStyler.Position.MIDDLE, PaddingStyle.DEFAULT);
    }

    @Override
    public final Binder getBinder(GraphQLStory input) {
        // The same binder for every story; the input is ignored.
        return getBinder();
    }

    @Override
    public final boolean isNeeded(GraphQLStory input) {
        // Included for every story, whatever its content.
        return true;
    }

    @Override
    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    public static final FeedRowType ROW_TYPE = new FeedRowType() {
        @Override
        public final View createView(ViewGroup parent) {
            // Inflated with attachToRoot false so the list adds the view itself. The parent
            // supplies only the context and layout params.
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.vscroll_gap_layout, parent, false);
        }
    };
}
