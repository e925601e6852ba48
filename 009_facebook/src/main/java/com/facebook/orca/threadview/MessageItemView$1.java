/*
 * Relays thread customization changes to the owning MessageItemView, which re-applies its
 * customization each time this listener fires.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.customthreads.ThreadViewCustomization$Listener;

class MessageItemView$1 implements ThreadViewCustomization$Listener {
    final MessageItemView itemView;

    MessageItemView$1(MessageItemView messageItemView) {
        this.itemView = messageItemView;
    }

    public final void onCustomizationChanged() {
        this.itemView.applyCustomization();
    }
}
