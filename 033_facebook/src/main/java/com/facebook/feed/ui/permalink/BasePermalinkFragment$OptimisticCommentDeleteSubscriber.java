package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;

class BasePermalinkFragment$OptimisticCommentDeleteSubscriber extends UfiEvents.OptimisticCommentDeleteEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$OptimisticCommentDeleteSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(UfiEvents.OptimisticCommentDeleteEvent optimisticcommentdeleteevent)
    {
        // The store is updated even without an adapter; only the refresh is skipped when the
        // adapter is null.
        fragment.commentStore.removeComment(optimisticcommentdeleteevent.comment);
        if (fragment.getCommentAdapter() != null)
        {
            fragment.getCommentAdapter().notifyDataSetChanged();
        }
    }
}
