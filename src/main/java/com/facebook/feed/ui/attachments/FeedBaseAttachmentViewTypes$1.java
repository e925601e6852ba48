package com.facebook.feed.ui.attachments;

import android.content.Context;

/**
 * Share type; the view class and created instance are both StoryAttachmentViewShare.
 */
final class FeedBaseAttachmentViewTypes$1 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewShare.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StoryAttachmentViewShare(context);
    }
}
