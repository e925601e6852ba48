/*
 * Binds one story's attachments into a StoryAttachmentsSection for the sliding-stories fallback
 * row. It prepares the attachments for rendering first when needed, and it reaches the story
 * utility through the part definition that created it.
 */
package com.facebook.search.news.slidingstories.attachments;

import android.view.View;

import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;

class SlidingStoriesFallbackAttachmentPartDefinition$AttachmentsBinder extends BaseBinder<StoryAttachmentsSection> {
    final SlidingStoriesFallbackAttachmentPartDefinition partDefinition;
    private final GraphQLStory story;

    @Override
    public final void bind(StoryAttachmentsSection section) {
        GraphQLStoryUtil util = this.partDefinition.graphQLStoryUtil;
        // Preparation runs before section.bind so the section sees render-ready attachments. It
        // happens when the utility asks for it or when the parent feed unit, read as a
        // GraphQLStory, has no attachments.
        if (GraphQLStoryUtil.shouldPrepareForRender(this.story) || !((GraphQLStory) this.story.getParentFeedUnit()).hasAttachments()) {
            this.story.prepareAttachmentsForRender();
        }
        // Binds with the news feed render context.
        section.bind(this.story, StoryRenderContext.NEWSFEED);
        // The section is shown once bound.
        section.setVisibility(View.VISIBLE);
    }

    public SlidingStoriesFallbackAttachmentPartDefinition$AttachmentsBinder(SlidingStoriesFallbackAttachmentPartDefinition slidingStoriesFallbackAttachmentPartDefinition, GraphQLStory graphQLStory) {
        this.partDefinition = slidingStoriesFallbackAttachmentPartDefinition;
        this.story = graphQLStory;
    }
}
