/*
 * An attachment view type whose view class is StoryAttachmentViewPhoto and whose createView builds
 * a new one from the given Context.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

final class FeedBaseAttachmentViewTypes$9 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return StoryAttachmentViewPhoto.class;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return new StoryAttachmentViewPhoto(context);
    }
}
