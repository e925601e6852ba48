/*
 * Drives the blurred overlay of an item view from the spring's value, where 0 means hidden and 1
 * means fully shown.
 */
package com.facebook.messaging.media.mediatray;

import android.view.View;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class MediaTrayItemView$ImageSpringListener extends SimpleSpringListener {
    final MediaTrayItemView itemView;

    MediaTrayItemView$ImageSpringListener(MediaTrayItemView mediaTrayItemView) {
        this.itemView = mediaTrayItemView;
    }

    public final void onSpringUpdate(Spring spring) {
        float f = (float) spring.getCurrentValue();
        // Scale grows with the value: 1 gives scale 1.25 and alpha 1, 0.5 gives 1.125 and 0.5, and
        // 0 gives scale 1.0 and full transparency.
        float f2 = ((f * 0.25f) + 1.0f);
        this.itemView.blurredImage.setScaleX(f2);
        this.itemView.blurredImage.setScaleY(f2);
        this.itemView.blurredImage.setAlpha(f);
    }

    public final void onSpringAtRest(Spring spring) {
        // The overlay is set GONE only once hiding settles at 0, so the fade-out can finish
        // first.
        if (spring.getEndValue() == 0.0d) {
            this.itemView.blurredImage.setVisibility(View.GONE);
        }
    }
}
