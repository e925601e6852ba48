/*
 * Records the sticker tip as seen in the reply view's tip tracker when its tooltip is dismissed;
 * maybeShowStickerNux asks the same tracker through shouldShow before showing the tip again.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.fbui.popover.PopoverWindow;

class PermalinkAddReplyView$PopoverDismissListener implements PopoverWindow.OnDismissListener {
    final PermalinkAddReplyView replyView;

    PermalinkAddReplyView$PopoverDismissListener(PermalinkAddReplyView permalinkAddReplyView) {
        this.replyView = permalinkAddReplyView;
    }

    public boolean onDismiss(PopoverWindow popoverWindow) {
        this.replyView.tipSeenTracker.markSeen();
        return false;
    }
}
