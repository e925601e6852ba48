/*
 * An attachment view type whose view class is StorySubAttachmentViewBase and whose createView
 * builds a new one from the given Context.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

final class FeedBaseAttachmentViewTypes$15 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StorySubAttachmentViewBase.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StorySubAttachmentViewBase(context);
    }
}
