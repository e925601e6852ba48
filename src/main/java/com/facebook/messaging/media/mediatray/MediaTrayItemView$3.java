package com.facebook.messaging.media.mediatray;

import android.view.View;

/**
 * Passes a tap on the edit button to the item's click listener, if one is set.
 */
class MediaTrayItemView$3 implements View.OnClickListener {
  final MediaTrayItemView itemView;

  MediaTrayItemView$3(MediaTrayItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    if (itemView.clickListener != null) {
      itemView.clickListener.onEditClicked(itemView);
    }
  }
}
