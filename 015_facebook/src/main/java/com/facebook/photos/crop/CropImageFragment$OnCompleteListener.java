/*
 * Callbacks the crop fragment uses to report a cancel, a finished crop with the image size, or an
 * error.
 */
package com.facebook.photos.crop;

import android.graphics.Rect;

import com.facebook.bitmaps.Dimension;

public interface CropImageFragment$OnCompleteListener {
    void onCropCancelled();

    void onCropComplete(Rect rect, Dimension dimension);

    void onCropError(int errorCode);
}
