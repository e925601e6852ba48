/*
 * Send button listener that reports the click, with its item view, to the view's current
 * clickListener.
 */
package com.facebook.orca.compose;

import android.view.View;

class MediaTrayItemView$2
    implements android.view.View.OnClickListener
{
    final MediaTrayItemView itemView;

    @Override
    public void onClick(View view)
    {
        itemView.clickListener.onSendClicked(itemView);
    }

    MediaTrayItemView$2(MediaTrayItemView itemView)
    {
        this.itemView = itemView;
    }
}
