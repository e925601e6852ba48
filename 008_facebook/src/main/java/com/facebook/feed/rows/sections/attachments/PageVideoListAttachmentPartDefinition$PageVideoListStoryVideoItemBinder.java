/*
 * Binds one single-video page. The constructor rejects a null attachment, media, video or target
 * id at once with NullPointerException, so a bad subattachment fails when its page item is built,
 * not when it is drawn. bind shows the attachment's media image as the thumbnail and attaches a
 * click listener that opens the video player.
 */
package com.facebook.feed.rows.sections.attachments;

import android.view.View;

import com.facebook.attachments.pages.PageVideoListAttachmentView;
import com.facebook.common.util.ContextUtils;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.ui.attachments.FullScreenVideoPlayerHost;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.base.Preconditions;

class PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder
        extends BaseBinder<PageVideoListAttachmentView> {
    final PageVideoListAttachmentPartDefinition definition;
    final GraphQLStoryAttachment attachment;
    private final String targetId;

    @Override
    public final void bind(PageVideoListAttachmentView view) {
        bindVideoView(view);
    }

    public PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder(PageVideoListAttachmentPartDefinition definition,
            GraphQLStoryAttachment attachment, String targetId) {
        super();
        this.definition = definition;
        Preconditions.checkNotNull(attachment);
        Preconditions.checkNotNull(attachment.getMedia());
        Preconditions.checkNotNull(attachment.getMedia().getVideo());
        Preconditions.checkNotNull(targetId);
        this.attachment = attachment;
        this.targetId = targetId;
    }

    private void bindVideoView(PageVideoListAttachmentView view) {
        ContextUtils.findContextOfType(view.getContext(), FullScreenVideoPlayerHost.class);
        view.setImageUri(attachment.getMediaImage().getUri(), PageVideoListAttachmentPartDefinition.CALLER_CONTEXT, definition.draweeControllerBuilderProvider);
        // The listener keeps this binder so it can reach the attachment and the definition when it
        // is clicked.
        view.setOnClickListener(new PageVideoListAttachmentPartDefinition$PageVideoListStoryVideoItemBinder$1(this,
                view, null));
    }
}
