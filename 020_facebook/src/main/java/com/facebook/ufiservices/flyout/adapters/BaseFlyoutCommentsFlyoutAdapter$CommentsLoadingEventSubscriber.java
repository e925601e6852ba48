/*
 * Copies each comment-loading event's flag onto the adapter, whose more-comments click handler
 * ignores taps while loading; when loading ends it returns the more row to idle and records
 * completion.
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
    this.adapter.loading = event.isLoading;

    if (!this.adapter.loading)
    {
      // The row may not exist yet, since obtainMoreView creates it on first use.
      if (this.adapter.moreView != null) {
        this.adapter.moreView.showIdle();
      }

      this.adapter.perfUtil.markLoadMoreCommentsComplete();
    }
  }

  BaseFlyoutCommentsFlyoutAdapter$CommentsLoadingEventSubscriber(BaseFlyoutCommentsFlyoutAdapter adapter)
  {
    this.adapter = adapter;
  }
}
