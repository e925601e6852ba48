/*
 * Reports image-load results from the controller built in MediaTrayItemView.setMediaItem back to
 * that view: a final image sets its isImageLoaded flag, and a failure shows its error view.
 */
package com.facebook.orca.compose;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

class MediaTrayItemView$4 extends BaseControllerListener {
    final MediaTrayItemView this$0;

    MediaTrayItemView$4(MediaTrayItemView this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        updateImageState((ImageInfo) imageInfo);
    }

    private void updateImageState(@Nullable ImageInfo imageInfo) {
        boolean loaded = true;
        MediaTrayItemView mediaTrayItemView = this.this$0;
        // A null image info counts as not loaded, so isThumbnailLoaded keeps returning false.
        if (imageInfo == null) {
            loaded = false;
        }
        mediaTrayItemView.isImageLoaded = loaded;
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        // The error view is shown even in hierarchy mode, where showError does nothing.
        this.this$0.errorView.setVisibility(View.VISIBLE);
    }
}
