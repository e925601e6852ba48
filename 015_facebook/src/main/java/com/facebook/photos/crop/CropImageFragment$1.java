/*
 * Click handler for the cancel button: tells the fragment's completion listener that the crop was
 * cancelled, and does nothing when no listener is set.
 */
package com.facebook.photos.crop;

import android.view.View;

class CropImageFragment$1 implements View.OnClickListener {
    final CropImageFragment fragment;

    CropImageFragment$1(CropImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onCropCancelled();
        }
    }
}
