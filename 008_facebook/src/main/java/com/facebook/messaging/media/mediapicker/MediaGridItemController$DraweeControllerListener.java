/*
 * Relays drawee image events to its MediaGridItemController. A final image records whether image
 * info arrived and starts any animation, and a failure shows the controller's error view.
 */
package com.facebook.messaging.media.mediapicker;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class MediaGridItemController$DraweeControllerListener extends BaseControllerListener {
    final MediaGridItemController controller;

    private MediaGridItemController$DraweeControllerListener(MediaGridItemController controller) {
        super();
        this.controller = controller;
    }

    /**
     * The byte argument is ignored; this constructor only gives package code a way to reach the
     * private one.
     */
    MediaGridItemController$DraweeControllerListener(MediaGridItemController controller, byte unused) {
        this(controller);
    }

    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        // The image info is cast to ImageInfo, so any other non-null type throws
        // ClassCastException.
        updateImageState((ImageInfo) imageInfo, animatable);
    }

    private void updateImageState(@Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        this.controller.draweeImageLoaded = imageInfo != null;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        this.controller.errorView.setVisibility(View.VISIBLE);
    }
}
