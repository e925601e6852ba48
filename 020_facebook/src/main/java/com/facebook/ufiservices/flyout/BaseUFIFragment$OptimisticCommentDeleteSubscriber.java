/*
 * Handles an optimistic comment delete. It drops the pending comment from the fragment's
 * pending-feedback cache, looked up by the comment's request ID, and then asks the list to redraw.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.ufiservices.event.FlyoutEvents$OptimisticCommentDeleteEvent;
import com.facebook.ufiservices.event.FlyoutEvents$OptimisticCommentDeleteEventSubscriber;

class BaseUFIFragment$OptimisticCommentDeleteSubscriber extends FlyoutEvents$OptimisticCommentDeleteEventSubscriber {
    final BaseUFIFragment fragment;

    BaseUFIFragment$OptimisticCommentDeleteSubscriber(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onEvent(FlyoutEvents$OptimisticCommentDeleteEvent optimisticCommentDeleteEvent) {
        this.fragment.pendingFeedbackCache.removeByRequestId(optimisticCommentDeleteEvent.comment.requestId);
        // If there is no adapter, only the cache changes and no redraw is requested.
        if (this.fragment.commentsAdapter != null) {
            this.fragment.commentsAdapter.notifyDataSetChanged();
        }
    }
}
