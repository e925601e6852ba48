/*
 * Hands each posted comment from the event bus to the owning permalink fragment's static post
 * handler. No other work happens here.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.UfiEvents;

class BasePermalinkFragment$CommentPostSubscriber extends UfiEvents.CommentPostEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentPostSubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(UfiEvents.CommentPostEvent commentpostevent)
    {
        BasePermalinkFragment.handleCommentPosted(fragment, commentpostevent.comment);
    }
}
