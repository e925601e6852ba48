/*
 * Ties the inline video type to StoryAttachmentViewInlineVideo: getViewClass reports the class and
 * createView builds one for the given context.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

/**
 * Inline video type; getViewClass and createView stay on StoryAttachmentViewInlineVideo.
 */
final class FeedBaseAttachmentViewTypes$6 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewInlineVideo.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        // Each call builds a new view.
        return new StoryAttachmentViewInlineVideo(context);
    }
}
