/*
 * Forwards a comment-retry event to the owning permalink fragment's static retry handler, passing
 * the comment carried by the event. The subscriber holds no state beyond its fragment reference.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.ufiservices.event.FlyoutEvents$CommentRetryEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentRetryEventSubscriber;

class BasePermalinkFragment$CommentRetrySubscriber extends FlyoutEvents$CommentRetryEventSubscriber
{
    final BasePermalinkFragment fragment;

    BasePermalinkFragment$CommentRetrySubscriber(BasePermalinkFragment basepermalinkfragment)
    {
        super();
        fragment = basepermalinkfragment;
    }

    @Override
    public void onEvent(FlyoutEvents$CommentRetryEvent commentretryevent)
    {
        BasePermalinkFragment.handleCommentRetry(fragment, commentretryevent.comment);
    }
}
