package com.facebook.search.results.rows.sections.news.slidingstories.attachments;

import android.view.View;

import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.ui.attachments.StoryAttachmentsSection;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.story.util.GraphQLStoryUtil;

class SlidingStoriesFallbackAttachmentPartDefinition$AttachmentsBinder extends BaseBinder<StoryAttachmentsSection> {
    final SlidingStoriesFallbackAttachmentPartDefinition partDefinition;
    private final GraphQLStory story;

    public SlidingStoriesFallbackAttachmentPartDefinition$AttachmentsBinder(
            SlidingStoriesFallbackAttachmentPartDefinition partDefinition, GraphQLStory story) {
        this.partDefinition = partDefinition;
        this.story = story;
    }

    @Override
    public final void bind(StoryAttachmentsSection view) {
        GraphQLStoryUtil storyUtil = this.partDefinition.storyUtil;
        // The parent feed unit is cast to GraphQLStory. So this path requires a non-null story
        // parent whenever shouldPrepareForRender is false.
        if (GraphQLStoryUtil.shouldPrepareForRender(this.story)
                || !((GraphQLStory) this.story.getParentFeedUnit()).hasAttachments()) {
            this.story.prepareAttachmentsForRender();
        }
        view.bind(this.story, StoryRenderContext.NEWSFEED);
        // The section becomes visible only after the story is bound.
        view.setVisibility(View.VISIBLE);
    }
}
