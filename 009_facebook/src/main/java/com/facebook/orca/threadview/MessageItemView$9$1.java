/*
 * Supplies earlier photos to the image attachment view on demand. Each call fetches the current
 * list from the item view's listener through getPhotoMessageItems.
 */
package com.facebook.orca.threadview;

import com.facebook.messaging.photos.service.PhotoMessageItem;
import com.google.common.collect.ImmutableList;

class MessageItemView$9$1 implements ThreadViewImageAttachmentView$PreviousImagesLoader {
    final MessageItemView$9 parent;

    MessageItemView$9$1(MessageItemView$9 messageItemView$9) {
        this.parent = messageItemView$9;
    }

    @Override
    public final ImmutableList<PhotoMessageItem> getPreviousImages() {
        return this.parent.itemView.listener.getPhotoMessageItems();
    }
}
