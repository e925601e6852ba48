/*
 * Listens to the sticker keyboard: a selected sticker is marked used and sent, closing toggles the
 * keyboard, and when stickers finish loading an open sticker keyboard interaction is ended and
 * logged with whether loading was asynchronous.
 */
package com.facebook.orca.compose;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.stickers.keyboard.StickerKeyboard;
import com.facebook.stickers.model.Sticker;

class ComposeFragment$29 implements StickerKeyboard.StickerKeyboardListener {
    /**
     * Set once an async load starts and never reset by this listener, so later loads still report
     * true.
     */
    boolean isAsyncLoad = false;
    final ComposeFragment fragment;

    ComposeFragment$29(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    public final void onStickerKeyboardClosed() {
        this.fragment.toggleStickerKeyboard();
    }

    public final void onStickersLoaded() {
        if (AnalyticsTag.STICKER_KEYBOARD.equals(this.fragment.interactionLogger.getActiveTag())) {
            this.fragment.interactionLogger.addExtra("is_async_load", Boolean.valueOf(this.isAsyncLoad));
            this.fragment.interactionLogger.endInteraction(AnalyticsTag.STICKER_KEYBOARD);
        }
    }

    public final void onAsyncLoadStarted() {
        this.isAsyncLoad = true;
    }

    public final void onStickerSelected(Sticker sticker) {
        this.fragment.markStickerUsed(sticker.id);
        ComposeFragment.sendSticker(this.fragment, sticker);
    }
}
