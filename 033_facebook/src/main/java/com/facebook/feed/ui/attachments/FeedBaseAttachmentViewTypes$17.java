/*
 * An attachment view type with no view at all: getViewClass and createView both return null
 * instead of a class or instance.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;

final class FeedBaseAttachmentViewTypes$17 extends AttachmentViewType {
    @Override
    public Class<? extends StoryAttachmentView> getViewClass() {
        return null;
    }

    @Override
    protected StoryAttachmentView createView(Context context) {
        return null;
    }
}
