/*
 * Click listener for an overflow link row; it opens the bound link's URL through the handler, and
 * does nothing until bind has stored a handler and a link with a URL.
 */
package com.facebook.timeline.inforeview;

import android.view.View;

class InfoReviewOverflowLinkView$1 implements View.OnClickListener {
    final InfoReviewOverflowLinkView linkView;

    InfoReviewOverflowLinkView$1(InfoReviewOverflowLinkView infoReviewOverflowLinkView) {
        this.linkView = infoReviewOverflowLinkView;
    }

    @Override
    public void onClick(View view) {
        if (this.linkView.handler != null && this.linkView.overflowLink != null && this.linkView.overflowLink.getUrl() != null) {
            this.linkView.handler.openUrl(this.linkView.getContext(), this.linkView.overflowLink.getUrl());
        }
    }
}
