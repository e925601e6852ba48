package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;

class BasePermalinkFragment$CommentRetrySubscriber extends UfiEvents.CommentRetryEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentRetrySubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(UfiEvents.CommentRetryEvent commentretryevent)
    {
        // Retry events reach the fragment's static handler with the whole comment object, not only
        // an id.
        BasePermalinkFragment.handleCommentRetry(fragment, commentretryevent.comment);
    }
}
