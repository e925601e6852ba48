/*
 * Passes comment-deletion events from the event bus to the owning permalink fragment. Only the
 * deleted comment's id reaches the fragment's static deletion handler.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;

class BasePermalinkFragment$CommentDeletionEventSubscriber extends UfiEvents.CommentDeletionEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentDeletionEventSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(UfiEvents.CommentDeletionEvent commentdeletionevent)
    {
        // The handler receives only the comment id. No other field of the event is read.
        BasePermalinkFragment.handleCommentDeleted(fragment, commentdeletionevent.commentId);
    }
}
