/*
 * Handles the drawable fetch that the crop fragment starts. On success the drawable becomes the
 * crop image and the progress dialog closes; on failure the dialog closes and error -1 is
 * reported.
 */
package com.facebook.photos.crop;

import android.graphics.drawable.Drawable;

import com.google.common.util.concurrent.FutureCallback;

class CropImageFragment$2 implements FutureCallback<Drawable> {
    final CropImageFragment fragment;

    CropImageFragment$2(CropImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Drawable result) {
        // If either side is under 180 pixels, error -1 goes to the listener.
        if (result.getIntrinsicHeight() < 180 || result.getIntrinsicWidth() < 180) {
            this.fragment.listener.onCropError(-1);
        }
        this.fragment.setCropDrawable(result);
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void onFailure(Throwable t) {
        this.fragment.progressDialog.dismiss();
        if (this.fragment.listener != null) {
            this.fragment.listener.onCropError(-1);
        }
    }
}
