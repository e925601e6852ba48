/*
 * Defines the header row of a live-feed story, which is needed for every story. Its static row
 * type builds a LiveFeedFeedHeaderView, and getBinder returns a new binder for each story. The
 * context, time formatter and URI handler are package-visible so the binder and its click listener
 * can format timestamps and open profiles.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.content.Context;

import com.facebook.common.timeformat.DefaultTimeFormatUtil;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.ContextScoped;
import com.facebook.search.results.livefeed.rows.sections.ui.LiveFeedFeedHeaderView;

import javax.inject.Inject;

@ContextScoped
public class LiveFeedHeaderPartDefinition implements SinglePartDefinition<GraphQLStory, LiveFeedFeedHeaderView> {
    /**
     * Set once in the static block when the class loads and returned by getRowType for every
     * instance.
     */
    public static final FeedRowType rowType;
    final Context context;
    final DefaultTimeFormatUtil timeFormatUtil;
    final FbUriIntentHandler uriIntentHandler;

    static {
        rowType = new LiveFeedHeaderPartDefinition$1();
    }

    public final Binder getBinder(GraphQLStory model) {
        return createBinder(model);
    }

    @Override
    public final boolean isNeeded(GraphQLStory model) {
        // Always true, so the header appears for every story even when its actor is null; the
        // binder copes with that by passing nulls.
        return true;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    @Inject
    public LiveFeedHeaderPartDefinition(Context context, DefaultTimeFormatUtil timeFormatUtil, FbUriIntentHandler uriIntentHandler) {
        this.context = context;
        this.timeFormatUtil = timeFormatUtil;
        this.uriIntentHandler = uriIntentHandler;
    }

    private Binder<LiveFeedFeedHeaderView> createBinder(GraphQLStory story) {
        return new LiveFeedHeaderPartDefinition$LiveConversationsHeaderBinder(this, story);
    }
}
