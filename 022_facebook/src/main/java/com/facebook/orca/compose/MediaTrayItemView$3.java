/*
 * Edit button listener that reports the click, with its item view, to the view's current
 * clickListener.
 */
package com.facebook.orca.compose;

import android.view.View;

class MediaTrayItemView$3
    implements android.view.View.OnClickListener
{
    final MediaTrayItemView itemView;

    @Override
    public void onClick(View view)
    {
        itemView.clickListener.onEditClicked(itemView);
    }

    MediaTrayItemView$3(MediaTrayItemView itemView)
    {
        this.itemView = itemView;
    }
}
