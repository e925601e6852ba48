/*
 * Turns a sticker picked in the popup into a comment. It stores a StickerItem on the reply view,
 * clears the typed text and posts at once, so any typed text is left out of that comment. Closing
 * the popup hides it through the reply view, and previews are ignored.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.ipc.media.StickerItem;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.popup.StickerPopup;

class PermalinkAddReplyView$StickerSelectionListener implements StickerPopup.StickerPopupListener {
    final PermalinkAddReplyView replyView;

    PermalinkAddReplyView$StickerSelectionListener(PermalinkAddReplyView permalinkAddReplyView) {
        this.replyView = permalinkAddReplyView;
    }

    public void onStickerSelected(Sticker sticker) {
        if (sticker != null) {
            // The sticker id must be a numeric string, since Long.parseLong throws on anything
            // else.
            this.replyView.stickerItem = StickerItem.newBuilder().setSticker(sticker).setId(Long.parseLong(sticker.getId())).setUri(sticker.getUri().toString()).build();
            this.replyView.textField.setText("");
            this.replyView.postComment();
        }
    }

    public void onStickerPreviewed(Sticker sticker) {
    }

    public void onPopupClosed() {
        this.replyView.hideStickerPopup();
    }
}
