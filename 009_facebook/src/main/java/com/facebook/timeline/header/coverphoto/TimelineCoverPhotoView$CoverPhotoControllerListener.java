/*
 * Turns the cover controller's lifecycle callbacks into load-state reports on the view's logging
 * helper, keyed by the bound timeline's fragment uuid, and records the final image's quality in
 * the view's user data. It reads and replaces the view's package-visible request fields directly.
 * When a load settles or fails without a high-res request, it may build one and restart loading
 * through loadCoverPhoto. Most callbacks read timelineContext with no null check, so they expect
 * the view to still be bound.
 */
package com.facebook.timeline.header.coverphoto;

import android.graphics.drawable.Animatable;

import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.timeline.logging.ImageResolutionQuality;

import javax.annotation.Nullable;

class TimelineCoverPhotoView$CoverPhotoControllerListener extends BaseControllerListener {

    final TimelineCoverPhotoView view;

    @Override
    public final void onIntermediateImageFailed(String s, Throwable throwable) {
        view.loggingHelper.failedLowRes(view.timelineContext.getFragmentUuid());
    }

    @Override
    public final void onFinalImageSet(String s, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        onImageInfoLoaded((ImageInfo)imageInfo);
    }

    @Override
    public final void onSubmit(String s, Object callerContext) {
    	// A low-res start is logged when there is no high-res request or when high res is
    	// preferred, and a high-res start whenever a high-res request exists, so one submit can
    	// log both.
    	if(view.shouldLoadHighRes() || view.highResRequest == null) {      	
      	//low res request is made
        view.loggingHelper.startLowResLoad(view.timelineContext.getFragmentUuid());
    	}
    	if(view.highResRequest != null)  {
    		//High res request is submitted
          view.loggingHelper.startHighResLoad(view.timelineContext.getFragmentUuid());
    	}
    }

    @Override
    public final void onFailure(String s, Throwable throwable) {
    	if(view.lowResRequest != null)
        {
      	//low res request is failed
        view.loggingHelper.failedLowRes(view.timelineContext.getFragmentUuid());
        }
    	// Without a high-res request, a failure leads to an attempt to load high res instead.
    	if(view.highResRequest != null) {
    		//high res request is failed
            view.loggingHelper.failedHighRes(view.timelineContext.getFragmentUuid());
    	}
    	else {
        	requestHighResFallback();
        }

    }

    @Override
    public final void onIntermediateImageSet(String s, @Nullable Object imageInfo) {
        onPreviewLoaded();
    }

    /**
     * The final image counts as low res loaded and, when a high-res request exists, as high res
     * loaded too; without one, a high-res load is tried.
     */
    private void onImageInfoLoaded(@Nullable ImageInfo imageinfo)
    {
        view.loggingHelper.loadedLowRes(view.timelineContext.getFragmentUuid());
        if(view.highResRequest != null)
        {
            view.loggingHelper.loadedHighRes(view.timelineContext.getFragmentUuid());
            reportImageQuality(imageinfo);
        } else
        {
            requestHighResFallback();
        }
    }

    private void onPreviewLoaded()
    {
        view.loggingHelper.loadedLowRes(view.timelineContext.getFragmentUuid());
    }

    private void requestHighResFallback()
    {
        // This runs only when high res was not requested up front. It stores the new request on
        // the view before reloading, so the next listener sees a non-null high-res request and
        // does not fall back again.
        if(!view.shouldLoadHighRes()){
        view.highResRequest = view.getHighResCoverImageRequest();
        	if(view.highResRequest != null) {
        	view.loadCoverPhoto();
        	}
        }
    }

    private void reportImageQuality(@Nullable ImageInfo imageinfo)
    {
        if(view.userData != null)
        {
            // Missing info counts as 0x0, which rates any positive cover size as SCALED_UP.
            // Example: cover 1080x400 with image 720x480 is SCALED_UP since 1080 > 720, and with
            // image 1200x500 it is FULL.
            int imageWidth = imageinfo == null ? 0 : imageinfo.getWidth();
            int imageHeight = imageinfo == null ? 0 : imageinfo.getHeight();
            ImageResolutionQuality imageresolutionquality = view.coverWidth > imageWidth || view.coverHeight > imageHeight ? ImageResolutionQuality.SCALED_UP : ImageResolutionQuality  .FULL;
            view.userData.setCoverPhotoQuality(imageresolutionquality);
        }
    }

    TimelineCoverPhotoView$CoverPhotoControllerListener(TimelineCoverPhotoView timelineCoverPhotoView) {
        this.view = timelineCoverPhotoView;
    }
}
