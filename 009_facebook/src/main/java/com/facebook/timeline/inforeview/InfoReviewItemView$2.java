/*
 * Click listener for an item's close icon; it asks the handler to hide the bound item, passing the
 * view's stored data, event bus and ParcelUuid.
 */
package com.facebook.timeline.inforeview;

import android.view.View;

class InfoReviewItemView$2 implements View.OnClickListener {
    final InfoReviewItemView itemView;

    InfoReviewItemView$2(InfoReviewItemView infoReviewItemView) {
        this.itemView = infoReviewItemView;
    }

    @Override
    public void onClick(View view) {
        if (this.itemView.handler != null && this.itemView.item != null) {
            this.itemView.handler.hideItem(this.itemView.item, this.itemView.infoReviewData, this.itemView.eventBus, this.itemView.uuid);
        }
    }
}
