/*
 * Broadcast-style receiver that refreshes the item view's sticker when the sticker configuration
 * changes.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.Intent;

import com.facebook.content.ActionReceiver;
import com.facebook.content.BroadcastReceiverLike;

class MessageItemView$18 implements ActionReceiver {
    final MessageItemView itemView;

    MessageItemView$18(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public void onReceive(Context context, Intent intent, BroadcastReceiverLike broadcastReceiverLike) {
        // Any other action is ignored. Because equals is called on the constant, a null action
        // simply fails the match.
        if ("com.facebook.orca.stickers.STICKER_CONFIG_CHANGED".equals(intent.getAction())) {
            String stickerId = this.itemView.rowMessageItem.message.stickerId;
            this.itemView.updateSticker();
        }
    }
}
