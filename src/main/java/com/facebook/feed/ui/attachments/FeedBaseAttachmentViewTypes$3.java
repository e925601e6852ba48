package com.facebook.feed.ui.attachments;

import android.content.Context;

/**
 * Large image share type, backed by StoryAttachmentViewLargeImage for class and instance.
 */
final class FeedBaseAttachmentViewTypes$3 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewLargeImage.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StoryAttachmentViewLargeImage(context);
    }
}
