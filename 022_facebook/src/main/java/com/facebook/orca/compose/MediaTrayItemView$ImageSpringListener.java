/*
 * Drives the selection effect from a spring: each update rescales the thumbnail and the blurred
 * copy together and fades the blur, and coming to rest at 0 hides the blur view.
 */
package com.facebook.orca.compose;

import android.view.View;

import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;

class MediaTrayItemView$ImageSpringListener extends SimpleSpringListener
{
    final MediaTrayItemView itemView;

    public void onSpringUpdate(Spring spring)
    {
        // Scale is linear in the spring value: 0 gives 1.0, 1 gives 1.25, and 0.5 gives 1.125 with
        // a blur alpha of 0.5.
        float scale = 1.0F + 0.25F * (float)spring.getCurrentValue();
        itemView.thumbnailView.setScaleX(scale);
        itemView.thumbnailView.setScaleY(scale);
        itemView.blurredImageView.setScaleX(scale);
        itemView.blurredImageView.setScaleY(scale);
        itemView.blurredImageView.setAlpha((float)spring.getCurrentValue());
    }

    public void onSpringAtRest(Spring spring1)
    {
        // The blur is removed only once the spring rests at its hidden end.
        if (spring1.getEndValue() == 0.0D)
        {
            itemView.blurredImageView.setVisibility(View.GONE);
        }
    }

    MediaTrayItemView$ImageSpringListener(MediaTrayItemView itemView)
    {
        super();
        this.itemView = itemView;
    }

}
