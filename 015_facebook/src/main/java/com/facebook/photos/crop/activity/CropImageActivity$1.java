/*
 * Deferred task that, when the activity's task manager runs it, asks the photos futures generator
 * to crop the profile picture from the source photo id and crop rectangle.
 */
package com.facebook.photos.crop.activity;

import android.graphics.RectF;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.photos.futures.PhotosFuturesGenerator;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class CropImageActivity$1 implements Callable<ListenableFuture<OperationResult>> {
    final CropImageActivity activity;
    final RectF cropRect;

    CropImageActivity$1(CropImageActivity activity, RectF rectF) {
        this.activity = activity;
        this.cropRect = rectF;
    }

    @Override
    public ListenableFuture<OperationResult> call() {
        return startCropping();
    }

    public ListenableFuture<OperationResult> startCropping() {
        // The generator is resolved lazily on the first get. The rectangle holds fractions of the
        // image width and height, as built in uploadProfilePic.
        return this.activity.photosFuturesGenerator.get().cropProfilePicture(this.activity.sourceFbid, this.cropRect);
    }
}
