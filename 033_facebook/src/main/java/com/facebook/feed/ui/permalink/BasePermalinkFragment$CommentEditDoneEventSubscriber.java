/*
 * Applies a finished comment edit to the owning permalink fragment. The fragment's edit handler
 * receives the updated comment first, and then the fragment's comment collection marks that
 * comment id as edited.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.ufiservices.event.FlyoutEvents$CommentEditDoneEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentEditDoneEventSubscriber;

class BasePermalinkFragment$CommentEditDoneEventSubscriber extends FlyoutEvents$CommentEditDoneEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentEditDoneEventSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentEditDoneEvent commenteditdoneevent)
    {
        // When updatedComment is null, the fragment is left untouched: neither the comment content
        // nor its edited flag changes.
        if (commenteditdoneevent.updatedComment != null)
        {
            BasePermalinkFragment.handleCommentEdited(fragment, commenteditdoneevent.commentId, commenteditdoneevent.updatedComment);
            fragment.getCommentCollection().setCommentEdited(commenteditdoneevent.commentId, true);
        }
    }
}
