/*
 * Copies the comment loading state from the flyout event bus into the adapter's fetch flag. When
 * loading stops, it returns the more-comments row to its load-more state and ends the perf timing
 * that the click handler started.
 */
package com.facebook.ufiservices.flyout.adapters;

import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEvent;
import com.facebook.ufiservices.event.FlyoutEvents$CommentsLoadingEventSubscriber;

class BaseFlyoutCommentsFlyoutAdapter$CommentsLoadingEventSubscriber extends FlyoutEvents$CommentsLoadingEventSubscriber
{
    final BaseFlyoutCommentsFlyoutAdapter adapter;

    @Override
    public void onEvent(FlyoutEvents$CommentsLoadingEvent event)
    {
        // A true isLoading keeps taps blocked; false lets the next click start a new fetch.
        adapter.fetchingPreviousComments = event.isLoading;
        if (!adapter.fetchingPreviousComments)
        {
            adapter.moreCommentsView.showLoadMore();
            adapter.perfUtil.onFetchPreviousCommentsEnd();
        }
    }

    BaseFlyoutCommentsFlyoutAdapter$CommentsLoadingEventSubscriber(BaseFlyoutCommentsFlyoutAdapter paramBaseFlyoutCommentsFlyoutAdapter)
    {
        super();
        adapter = paramBaseFlyoutCommentsFlyoutAdapter;
    }

}
