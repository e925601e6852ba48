/*
 * Defines an optional feed row that shows a story's attachments in the sliding-stories layout.
 * isNeeded gates the row on a renderer option and on the story having attachments. getRowType
 * supplies the view factory, and getBinder returns one composed binder that fills the attachment
 * section, applies the divider background and adds text-link handling. The attachments binder
 * reads this object's story utility.
 */
package com.facebook.search.news.slidingstories.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.prefs.FeedRendererOptions;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feedplugins.graphqlstory.TextLinkHelper;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class SlidingStoriesFallbackAttachmentPartDefinition implements SinglePartDefinition<GraphQLStory, StoryAttachmentsSection> {
    /**
     * Shared by every instance. The view is inflated against the parent for layout params but not
     * attached, leaving insertion to the caller.
     */
    public static final FeedRowType ROW_TYPE = new FeedRowType() {
        public final View createView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.sliding_stories_attachments_layout, parent, false);
        }
    };
    private final FeedRendererOptions feedRendererOptions;
    private final BackgroundStyler backgroundStyler;
    /**
     * Package-private so the attachments binder can read it.
     */
    final GraphQLStoryUtil graphQLStoryUtil;
    private final TextLinkHelper textLinkHelper;

    public final Binder<StoryAttachmentsSection> getBinder(GraphQLStory story) {
        return createAttachmentsBinder(story);
    }

    @Override
    public final boolean isNeeded(GraphQLStory item) {
        GraphQLStory story = item;
        // Both conditions must hold: with fallback attachments turned off in the renderer options,
        // the row is skipped even for stories that have attachments.
        return this.feedRendererOptions.fallbackAttachmentsEnabled && story.hasAttachments();
    }

    @Inject
    public SlidingStoriesFallbackAttachmentPartDefinition(@Assisted BackgroundStyler backgroundStyler, FeedRendererOptions feedRendererOptions, GraphQLStoryUtil graphQLStoryUtil, TextLinkHelper textLinkHelper) {
        this.feedRendererOptions = feedRendererOptions;
        this.backgroundStyler = backgroundStyler;
        this.graphQLStoryUtil = graphQLStoryUtil;
        this.textLinkHelper = textLinkHelper;
    }

    public final FeedRowType getRowType() {
        return ROW_TYPE;
    }

    private Binder<StoryAttachmentsSection> createAttachmentsBinder(GraphQLStory graphQLStory) {
        // Combines three binders for the same story into one: the attachments binder, a divider
        // binder with attachment padding, and the text-link binder.
        return Binders.compose(new SlidingStoriesFallbackAttachmentPartDefinition$AttachmentsBinder(this, graphQLStory), this.backgroundStyler.getDividerBinder(graphQLStory, PaddingStyle.ATTACHMENT), this.textLinkHelper.createBinder(graphQLStory));
    }
}
