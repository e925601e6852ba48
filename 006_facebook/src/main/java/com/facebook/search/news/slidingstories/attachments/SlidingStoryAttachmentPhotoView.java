/*
 * A photo attachment view for sliding stories that reuses the base photo binding and adds an
 * optional click listener on each bound image's view.
 */
package com.facebook.search.news.slidingstories.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.feed.ui.attachments.StoryAttachmentViewPhoto;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.widget.images.AspectRatioAwareUrlImage;

public class SlidingStoryAttachmentPhotoView extends StoryAttachmentViewPhoto {
    /**
     * When null, bindPhoto attaches no listener of its own.
     */
    private View.OnClickListener clickListener;

    public SlidingStoryAttachmentPhotoView(Context context) {
        super(context);
    }

    public SlidingStoryAttachmentPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void bindPhoto(AspectRatioAwareUrlImage image, GraphQLStoryAttachment attachment, LinearLayout openedContainerLayout, int index, boolean isEnabled) {
        // The listener is set before the superclass binds the photo, so any click listener the
        // superclass puts on the same view would replace it.
        if (this.clickListener != null) {
            image.getImageView().setOnClickListener(this.clickListener);
        }
        super.bindPhoto(image, attachment, openedContainerLayout, index, isEnabled);
    }
}
