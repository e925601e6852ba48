/*
 * An attachment view type whose view class is StoryAttachmentViewVideoInStorySet and whose
 * createView builds a new one from the given Context each call.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

final class FeedBaseAttachmentViewTypes$8 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewVideoInStorySet.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StoryAttachmentViewVideoInStorySet(context);
    }
}
