package com.facebook.messaging.media.mediatray;

import android.view.View;

/**
 * Passes a tap on the send button to the item's click listener, if one is set.
 */
class MediaTrayItemView$2 implements View.OnClickListener {
  final MediaTrayItemView itemView;

  MediaTrayItemView$2(MediaTrayItemView itemView) {
    this.itemView = itemView;
  }

  @Override
  public void onClick(View view) {
    if (itemView.clickListener != null) {
      itemView.clickListener.onSendClicked(itemView);
    }
  }
}
