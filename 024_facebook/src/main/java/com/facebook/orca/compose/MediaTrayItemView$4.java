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
    public final void onFinalImageSet(String str, @Nullable Object obj, @Nullable Animatable animatable) {
        updateImageState((ImageInfo) obj);
    }

    /**
     * A null ImageInfo counts as not loaded, so isThumbnailLoaded stays false.
     */
    private void updateImageState(@Nullable ImageInfo imageInfo) {
        boolean z = true;
        MediaTrayItemView mediaTrayItemView = this.this$0;
        if (imageInfo == null) {
            z = false;
        }
        mediaTrayItemView.isImageLoaded = z;
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        this.this$0.errorView.setVisibility(View.VISIBLE);
    }
}
