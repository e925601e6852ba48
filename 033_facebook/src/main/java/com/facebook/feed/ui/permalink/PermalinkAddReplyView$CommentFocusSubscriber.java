/*
 * Connects the feed event bus to the reply box: each comment-focus event focuses the reply view's
 * text field and raises the soft keyboard through focusTextField.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;

class PermalinkAddReplyView$CommentFocusSubscriber extends UfiEvents.CommentFocusEventSubscriber {
    final PermalinkAddReplyView replyView;

    PermalinkAddReplyView$CommentFocusSubscriber(PermalinkAddReplyView permalinkAddReplyView) {
        this.replyView = permalinkAddReplyView;
    }

    @Override
    public void onEvent(UfiEvents.CommentFocusEvent commentFocusEvent) {
        this.replyView.focusTextField();
    }
}
