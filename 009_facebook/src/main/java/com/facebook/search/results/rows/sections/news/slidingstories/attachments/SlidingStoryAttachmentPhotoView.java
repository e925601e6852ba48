/*
 * Photo attachment view that puts its own click listener on the image before the inherited
 * bindPhoto does the photo binding.
 */
package com.facebook.search.results.rows.sections.news.slidingstories.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.feed.ui.attachments.StoryAttachmentViewPhoto;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.widget.images.AspectRatioAwareUrlImage;

public class SlidingStoryAttachmentPhotoView extends StoryAttachmentViewPhoto {
    private View.OnClickListener clickListener;

    public SlidingStoryAttachmentPhotoView(Context context) {
        super(context);
    }

    public SlidingStoryAttachmentPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void bindPhoto(
            AspectRatioAwareUrlImage view,
            GraphQLStoryAttachment primaryAttachment,
            LinearLayout photoStripContainer,
            int maxImageWidth,
            boolean postByContextualPageOwner) {
        // When the listener is null nothing is set here, so the image view keeps whatever listener
        // it already has. Because the listener is set before super.bindPhoto runs, any listener
        // the parent's binding sets would replace it.
        if (this.clickListener != null) {
            view.getImageView().setOnClickListener(this.clickListener);
        }
        super.bindPhoto(
                view,
                primaryAttachment,
                photoStripContainer,
                maxImageWidth,
                postByContextualPageOwner);
    }
}
