/*
 * Handles the thumbnail controller's load results for one item view. It records whether an image
 * arrived and starts an animated image if the view is already marked as playing. On failure it
 * shows the error view.
 */
package com.facebook.messaging.media.mediatray;

import android.graphics.drawable.Animatable;
import android.view.View;

import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import javax.annotation.Nullable;

class MediaTrayItemView$4 extends BaseControllerListener {
    final MediaTrayItemView itemView;

    MediaTrayItemView$4(MediaTrayItemView mediaTrayItemView) {
        this.itemView = mediaTrayItemView;
    }

    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        updateImageState((ImageInfo) imageInfo, animatable);
    }

    private void updateImageState(@Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        boolean loaded = false;
        MediaTrayItemView mediaTrayItemView = this.itemView;
        if (imageInfo != null) {
            loaded = true;
        }
        // isReady reads this flag, so an item counts as ready only after a non-null image has been
        // set.
        mediaTrayItemView.imageLoaded = loaded;
        // If play() ran before the image arrived, there was no animatable to start then; this
        // starts it as soon as it exists.
        if (this.itemView.isPlaying && animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        // The next setMediaResource call hides the error view again.
        this.itemView.errorView.setVisibility(View.VISIBLE);
    }
}
