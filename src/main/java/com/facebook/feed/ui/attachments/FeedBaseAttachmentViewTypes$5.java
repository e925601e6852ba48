/*
 * Ties the full-screen-only video type to StoryAttachmentViewVideoFullScreenOnly: getViewClass
 * reports that class and createView builds one.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

/**
 * Video type for videos that play only full screen.
 */
final class FeedBaseAttachmentViewTypes$5 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewVideoFullScreenOnly.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        // Each call builds a new view.
        return new StoryAttachmentViewVideoFullScreenOnly(context);
    }
}
