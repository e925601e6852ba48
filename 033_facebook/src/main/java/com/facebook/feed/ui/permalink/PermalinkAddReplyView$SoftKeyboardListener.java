/*
 * Keeps the soft keyboard and the sticker popup from sharing the screen: when the keyboard appears
 * the popup is closed, and when the keyboard goes away the text field gives up focus.
 */
package com.facebook.feed.ui.permalink;

import android.view.View;

import com.facebook.widget.text.OnSoftKeyboardStateChangeListener;

class PermalinkAddReplyView$SoftKeyboardListener implements OnSoftKeyboardStateChangeListener {
    final PermalinkAddReplyView replyView;

    PermalinkAddReplyView$SoftKeyboardListener(PermalinkAddReplyView permalinkAddReplyView) {
        this.replyView = permalinkAddReplyView;
    }

    public void onSoftKeyboardShown(View view) {
        this.replyView.hideStickerPopup();
    }

    public void onSoftKeyboardHidden(View view) {
        this.replyView.textField.clearFocus();
    }
}
