/*
 * Receives the result of the view's mini-preview drawable future. On success it hands the drawable
 * to the view as the placeholder. On failure it logs a low-res failure for the bound timeline, but
 * only while the view still has a context and logging helper.
 */
package com.facebook.timeline.header.coverphoto;

import android.graphics.drawable.Drawable;

import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class TimelineCoverPhotoView$1 implements FutureCallback<Drawable>{

    final TimelineCoverPhotoView view;

    TimelineCoverPhotoView$1(TimelineCoverPhotoView timelinecoverphotoview) {
        this.view = timelinecoverphotoview;
    }
    
    @Override
    public void onSuccess(@Nullable Drawable drawable) {
        applyMiniPreview(drawable);
    }
    
    private void applyMiniPreview(@Nullable Drawable drawable) {
        view.setMiniPreviewAsPlaceholder(drawable);
    }

    @Override
    public void onFailure(Throwable throwable) {
        if(view.timelineContext != null && view.loggingHelper != null) {
            view.loggingHelper.failedLowRes(view.timelineContext.getFragmentUuid());
        }
    }
}
