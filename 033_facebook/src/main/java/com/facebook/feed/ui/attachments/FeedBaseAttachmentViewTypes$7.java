/*
 * An attachment view type whose view class is StoryAttachmentViewYoutubeVideo and whose createView
 * builds a new one from the given Context each call.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

final class FeedBaseAttachmentViewTypes$7 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewYoutubeVideo.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StoryAttachmentViewYoutubeVideo(context);
    }
}
