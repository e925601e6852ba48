/*
 * Refreshes a comment in the permalink fragment when an edited comment finishes fetching. This
 * happens only if the fragment has both a comment collection and an adapter, and it currently
 * lists a comment with the same feedback id. The collection's updateComment puts the fetched
 * comment in place, and notifyDataSetChanged redraws the list.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ufiservices.event.FlyoutEvents$CommentFetchFinishedEventSubscriber;
import com.facebook.ufiservices.event.FlyoutEvents$EditedCommentFetchFinishedEvent;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

class BasePermalinkFragment$CommentFetchFinishedEventSubscriber extends FlyoutEvents$CommentFetchFinishedEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentFetchFinishedEventSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(FlyoutEvents$EditedCommentFetchFinishedEvent editedcommentfetchfinishedevent)
    {
        // The null checks come first, so isCommentDisplayed runs only once both the collection and
        // the adapter exist.
        if (fragment.getCommentCollection() != null && fragment.getCommentsAdapter() != null && isCommentDisplayed(editedcommentfetchfinishedevent))
        {
            fragment.getCommentCollection().updateComment(editedcommentfetchfinishedevent.comment);
            fragment.getCommentsAdapter().notifyDataSetChanged();
        }
    }

    // True if the fetched comment is among the comments the fragment currently shows
    private boolean isCommentDisplayed(FlyoutEvents$EditedCommentFetchFinishedEvent editedcommentfetchfinishedevent)
    {
        // Matching uses feedback ids, not comment ids: the fetched comment's feedback id is
        // compared with each listed comment's feedback id.
        String s = editedcommentfetchfinishedevent.comment.getFeedback().getId();
        ImmutableList immutablelist = fragment.getComments();
        // A null list gives false, just as an empty one does, so the update is skipped.
        if (immutablelist != null)
        {
            for (Iterator iterator = immutablelist.iterator(); iterator.hasNext();)
            {
                if (((GraphQLComment)iterator.next()).getFeedback().getId().equals(s))
                {
                    return true;
                }
            }

        }
        return false;
    }
}
