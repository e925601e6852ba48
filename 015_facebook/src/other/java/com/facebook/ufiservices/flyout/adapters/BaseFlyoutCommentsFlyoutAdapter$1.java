/*
 * Click handler for the more-comments row. When no fetch of older comments is running, it records
 * the perf start, switches the row to its spinner, marks a fetch as running and posts a fetch
 * event on the flyout bus. It then notifies the data set observer. The flag is cleared later by
 * the adapter's loading event subscriber.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.view.View;

import com.facebook.ufiservices.event.FlyoutEvents$FetchPreviousCommentsEvent;

class BaseFlyoutCommentsFlyoutAdapter$1
        implements View.OnClickListener
{
    final BaseFlyoutCommentsFlyoutAdapter adapter;

    @Override
    public void onClick(View v)
    {
        // Requests older comments unless a fetch is already running
        if (!adapter.fetchingPreviousComments)
        {
            adapter.perfUtil.onFetchPreviousCommentsStart();
            adapter.moreCommentsView.showLoading();
            // Set before the event is posted, so repeated taps are ignored until a loading event
            // reports the fetch has finished.
            adapter.fetchingPreviousComments = true;

            adapter.eventBus.post(new FlyoutEvents$FetchPreviousCommentsEvent());
            adapter.interactionLogger.setInteracting(false);
            // The observer is optional; a null one is skipped.
            if (adapter.dataSetObserver != null)
                adapter.dataSetObserver.onDataChanged();
        }
    }

    BaseFlyoutCommentsFlyoutAdapter$1(BaseFlyoutCommentsFlyoutAdapter paramBaseFlyoutCommentsFlyoutAdapter)
    {
        adapter = paramBaseFlyoutCommentsFlyoutAdapter;
    }
}
