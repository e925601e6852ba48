/*
 * Feed row part that shows a story's attachments in a StoryAttachmentsSection, used only when the
 * story has attachments. getBinder composes three binders. The first is the companion
 * AttachmentsBinder, which prepares attachments when needed, binds the story and makes the section
 * visible. The others are a divider binder from the background styler with ATTACHMENT padding, and
 * a text link binder. The caller supplies backgroundStyler per instance through assisted
 * injection; the other two dependencies are injected.
 */
package com.facebook.search.results.rows.sections.news.slidingstories.attachments;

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
     * A single row type instance is shared by every instance of this part.
     */
    public static final FeedRowType rowType = new SlidingStoriesFallbackAttachmentPartDefinition$1();
    private final BackgroundStyler backgroundStyler;
    /**
     * Package-visible so the AttachmentsBinder can read it through its reference to this part
     * definition.
     */
    final GraphQLStoryUtil storyUtil;
    private final TextLinkHelper textLinkHelper;

    @Inject
    public SlidingStoriesFallbackAttachmentPartDefinition(
            @Assisted BackgroundStyler backgroundStyler,
            GraphQLStoryUtil storyUtil,
            TextLinkHelper textLinkHelper) {
        this.backgroundStyler = backgroundStyler;
        this.storyUtil = storyUtil;
        this.textLinkHelper = textLinkHelper;
    }

    public final Binder<StoryAttachmentsSection> getBinder(GraphQLStory story) {
        return createAttachmentsBinder(story);
    }

    @Override
    public final boolean isNeeded(GraphQLStory story) {
        return isFallbackStory(story);
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    private Binder<StoryAttachmentsSection> createAttachmentsBinder(GraphQLStory story) {
        return Binders.compose(new SlidingStoriesFallbackAttachmentPartDefinition$AttachmentsBinder(this, story),
                (Binder) this.backgroundStyler.getDividerBinder(story, PaddingStyle.ATTACHMENT),
                (Binder) this.textLinkHelper.createBinder(story));
    }

    private static boolean isFallbackStory(GraphQLStory story) {
        return story.hasAttachments();
    }
}
