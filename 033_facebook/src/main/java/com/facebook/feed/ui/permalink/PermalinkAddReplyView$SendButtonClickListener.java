/*
 * Gives the send button three roles, tried in order. With any text, photo or sticker it posts the
 * comment. Otherwise a visible sticker popup is closed. Otherwise the popup is opened, but only
 * when the sticker button is enabled.
 */
package com.facebook.feed.ui.permalink;

import android.view.View;

class PermalinkAddReplyView$SendButtonClickListener implements View.OnClickListener {
    final PermalinkAddReplyView replyView;

    PermalinkAddReplyView$SendButtonClickListener(PermalinkAddReplyView permalinkAddReplyView) {
        this.replyView = permalinkAddReplyView;
    }

    @Override
    public void onClick(View view) {
        if (this.replyView.hasContent()) {
            this.replyView.postComment();
            return;
        }
        if (this.replyView.stickerPopup != null) {
            // Visibility 0 is View.VISIBLE.
            if (this.replyView.stickerPopup.getVisibility() == 0) {
                this.replyView.hideStickerPopup();
                return;
            }
        }
        if (this.replyView.isStickerButtonEnabled()) {
            this.replyView.showStickerPopup();
        }
    }
}
