/*
 * Error listener that the item view registers on its popup video player, so only video items use
 * it.
 */
package com.facebook.orca.compose;

import android.view.View;

class MediaTrayItemView$1
    implements MediaTrayPopupVideoView$ErrorListener
{
    final MediaTrayItemView itemView;

    @Override
    public void onError()
    {
        // A player error shows this item's error view.
        itemView.errorView.setVisibility(View.VISIBLE);
    }

    MediaTrayItemView$1(MediaTrayItemView itemView)
    {
        this.itemView = itemView;
    }
}
