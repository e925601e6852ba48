/*
 * Handles taps on links inside message text.
 */
package com.facebook.orca.threadview;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;

import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.model.share.Share;
import com.facebook.widget.text.SpanLinkHook;
import com.google.common.base.Objects;

class MessageItemView$4 implements SpanLinkHook.Listener {
    final MessageItemView itemView;

    MessageItemView$4(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final boolean onSpanClicked(ClickableSpan clickableSpan) {
        boolean handled = true;
        Message message = this.itemView.rowMessageItem.message;
        // Non-URL spans return false, leaving them unhandled by this listener.
        if (!(clickableSpan instanceof URLSpan)) {
            handled = false;
        } else {
            URLSpan urlSpan = (URLSpan) clickableSpan;
            // Every URL tap is reported to linkClickHandler before any navigation.
            this.itemView.linkClickHandler.onLinkClicked(message, urlSpan);
            Share share = this.itemView.messageUtil.getShare(message);
            // A link whose URL equals the share's imageUrl opens the share through the listener;
            // Objects.equal also matches when both values are null. Without a listener, such a
            // link falls through to normal opening.
            if (share != null && Objects.equal(urlSpan.getURL(), share.imageUrl) && this.itemView.listener != null) {
                this.itemView.listener.onMessageShareClicked(this.itemView.rowMessageItem, share);
            } else {
                Uri parse = Uri.parse(urlSpan.getURL());
                // The in-app uriHandler gets the first try. Only when it returns false is an
                // external ACTION_VIEW intent launched.
                if (!this.itemView.uriHandler.open(this.itemView.getContext(), parse.toString())) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(urlSpan.getURL()));
                    this.itemView.intentLauncher.startExternalActivity(intent, this.itemView.getContext());
                }
            }
        }
        return handled;
    }
}
