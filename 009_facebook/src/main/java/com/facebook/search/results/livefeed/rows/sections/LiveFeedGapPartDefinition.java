/*
 * Defines a spacer row that follows every live-feed story. Its row type inflates a fixed layout
 * that carries no story data. Because of that, getBinder returns a no-op binder and ignores the
 * model, and createBinder can be static.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScoped;

import javax.inject.Inject;

@ContextScoped
public class LiveFeedGapPartDefinition implements SinglePartDefinition<GraphQLStory, View> {
    public static final FeedRowType rowType;

    static {
        // Built once when the class loads and shared by every instance.
        rowType = new LiveFeedGapPartDefinition$1();
    }

    public final Binder getBinder(GraphQLStory model) {
        return LiveFeedGapPartDefinition.createBinder();
    }

    @Override
    public final boolean isNeeded(GraphQLStory model) {
        return true;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    @Inject
    public LiveFeedGapPartDefinition() {
    }

    private static Binder<View> createBinder() {
        // Nothing is bound or unbound, because the gap view does not depend on the story.
        return Binders.noOp();
    }
}
