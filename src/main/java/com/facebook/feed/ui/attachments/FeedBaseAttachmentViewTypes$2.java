package com.facebook.feed.ui.attachments;

import android.content.Context;

/**
 * Highlighted share type; a highlighted share is shown by the share view.
 */
final class FeedBaseAttachmentViewTypes$2 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewShare.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StoryAttachmentViewShare(context);
    }
}
