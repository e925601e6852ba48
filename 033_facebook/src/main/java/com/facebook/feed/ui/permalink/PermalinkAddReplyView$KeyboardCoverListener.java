/*
 * Responds to the custom keyboard layout being covered by closing the reply view's sticker popup,
 * which also resets the send button's sticker state.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.common.ui.keyboard.CustomKeyboardLayout;

class PermalinkAddReplyView$KeyboardCoverListener implements CustomKeyboardLayout.OnCoverListener {
    final PermalinkAddReplyView replyView;

    PermalinkAddReplyView$KeyboardCoverListener(PermalinkAddReplyView permalinkAddReplyView) {
        this.replyView = permalinkAddReplyView;
    }

    public void onCovered() {
        this.replyView.hideStickerPopup();
    }
}
