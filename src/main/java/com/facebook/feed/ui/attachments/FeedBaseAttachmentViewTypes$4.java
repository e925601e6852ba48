package com.facebook.feed.ui.attachments;

import android.content.Context;

/**
 * Large image share of a commentable story; the same large image view.
 */
final class FeedBaseAttachmentViewTypes$4 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewLargeImage.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StoryAttachmentViewLargeImage(context);
    }
}
