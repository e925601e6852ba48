/*
 * Connects the emoji attachment popup to the fragment: emoji insertion and backspace edit the
 * composer text, media source choices start picking, and closing calls the fragment's emoji popup
 * toggle.
 */
package com.facebook.orca.compose;

import com.facebook.orca.emoji.EmojiAttachmentPopup$EmojiAttachmentPopupListener;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.ui.emoji.Emoji;

class ComposeFragment$31 implements EmojiAttachmentPopup$EmojiAttachmentPopupListener {
    final ComposeFragment fragment;

    ComposeFragment$31(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public final void onEmojiSelected(Emoji emoji) {
        this.fragment.messageComposer.insertEmoji(emoji);
        // The send button is refreshed after each text edit so its state follows the new composer
        // text.
        this.fragment.updateSendButton();
    }

    @Override
    public final void onMediaSourceSelected(PickMediaSource pickMediaSource) {
        ComposeFragment.pickMedia(this.fragment, pickMediaSource);
    }

    @Override
    public final void onEmojiPopupClosed() {
        this.fragment.toggleEmojiPopup();
    }

    @Override
    public final void onBackspaceClicked() {
        this.fragment.messageComposer.deleteBackward();
        this.fragment.updateSendButton();
    }
}
