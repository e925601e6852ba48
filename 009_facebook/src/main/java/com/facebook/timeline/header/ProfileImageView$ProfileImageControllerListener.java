/*
 * Forwards image-pipeline callbacks for one ProfileImageView controller back to that view. Submit
 * becomes a start-load log and failure becomes a failure log. A final image also records whether
 * its pixel size covers the drawee's on-screen size. The low-res flag fixed at construction goes
 * with every event.
 */
package com.facebook.timeline.header;

import android.graphics.drawable.Animatable;

import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.timeline.logging.ImageResolutionQuality;

import javax.annotation.Nullable;

class ProfileImageView$ProfileImageControllerListener extends BaseControllerListener {
    final ProfileImageView view;
    private final boolean isFetchingLowRes;

    ProfileImageView$ProfileImageControllerListener(ProfileImageView view, boolean isFetchingLowRes) {
        this.view = view;
        this.isFetchingLowRes = isFetchingLowRes;
    }

    @Override
    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        ImageInfo profileImageInfo = (ImageInfo) imageInfo;
        int width = profileImageInfo != null ? profileImageInfo.getWidth() : 0;
        int height = profileImageInfo != null ? profileImageInfo.getHeight() : 0;
        int viewWidth = this.view.draweeView.getWidth();
        int viewHeight = this.view.draweeView.getHeight();
        // FULL requires the decoded image to be at least the view's size on both axes. For
        // example, a 300x300 view showing a 200x200 image logs SCALED_UP. Missing info counts as
        // 0x0, so only a 0x0 view gets FULL.
        this.view.userData.setProfilePhotoQuality((viewWidth <= width && viewHeight <= height) ? ImageResolutionQuality.FULL : ImageResolutionQuality.SCALED_UP);
        this.view.logPhotoLoaded(this.isFetchingLowRes);
    }

    @Override
    public final void onSubmit(String id, Object intermediateImage) {
        this.view.logPhotoStartLoad(this.isFetchingLowRes);
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        this.view.logPhotoLoadFailed(this.isFetchingLowRes);
    }
}
