package com.facebook.orca.compose;

class MediaTrayItemView$1
    implements MediaTrayPopupVideoView$ErrorListener
{
    final MediaTrayItemView itemView;

    @Override
    public void onError()
    {
        // 0 is View.VISIBLE: a player error shows this item's error view.
        itemView.errorView.setVisibility(0);
    }

    MediaTrayItemView$1(MediaTrayItemView itemView)
    {
        this.itemView = itemView;
    }
}
