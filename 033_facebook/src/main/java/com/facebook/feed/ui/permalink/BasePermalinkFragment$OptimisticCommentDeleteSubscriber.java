/*
 * Removes a comment from the fragment's comment store as soon as an optimistic delete event
 * arrives. It then refreshes the comments adapter, if one exists.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.ufiservices.event.FlyoutEvents$OptimisticCommentDeleteEvent;
import com.facebook.ufiservices.event.FlyoutEvents$OptimisticCommentDeleteEventSubscriber;

class BasePermalinkFragment$OptimisticCommentDeleteSubscriber extends FlyoutEvents$OptimisticCommentDeleteEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$OptimisticCommentDeleteSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(FlyoutEvents$OptimisticCommentDeleteEvent optimisticcommentdeleteevent)
    {
        fragment.commentStore.removeComment(optimisticcommentdeleteevent.comment);
        // The store is changed even when there is no adapter. In that case only the list refresh
        // is skipped.
        if (fragment.getCommentsAdapter() != null)
        {
            fragment.getCommentsAdapter().notifyDataSetChanged();
        }
    }
}
