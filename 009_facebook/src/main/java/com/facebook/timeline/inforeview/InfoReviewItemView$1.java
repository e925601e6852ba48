/*
 * Click listener for a whole info review item row; it opens the bound item's redirect URL.
 */
package com.facebook.timeline.inforeview;

import android.view.View;

class InfoReviewItemView$1 implements View.OnClickListener {
    final InfoReviewItemView itemView;

    InfoReviewItemView$1(InfoReviewItemView infoReviewItemView) {
        this.itemView = infoReviewItemView;
    }

    @Override
    public void onClick(View view) {
        // These fields stay null until the first successful bind.
        if (this.itemView.handler != null && this.itemView.item != null && this.itemView.item.getRedirectUrl() != null) {
            this.itemView.handler.openUrl(this.itemView.getContext(), this.itemView.item.getRedirectUrl());
        }
    }
}
