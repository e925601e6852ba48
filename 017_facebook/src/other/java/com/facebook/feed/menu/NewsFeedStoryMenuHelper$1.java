/*
 * Completion callback for a request to hide a unit. On success it reports the analytics event that
 * was prepared for the hide. On a service error it shows a failure toast and posts two feed-bus
 * events: one sets the unit VISIBLE and the next requests a renderer change. The helper supplies
 * the logger, the toaster provider and the event bus.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

/** Hide feed unit because it implements {@link HideableUnit} */
class NewsFeedStoryMenuHelper$1 extends OperationResultFutureCallback {
  final NewsFeedStoryMenuHelper helper;
  final HoneyClientEvent event;
  final HideableUnit hideableUnit;
  final View anchor;

  NewsFeedStoryMenuHelper$1(NewsFeedStoryMenuHelper helper, HoneyClientEvent honeyClientEvent,
      HideableUnit hideableUnit, View view) {
    super();
    this.helper = helper;
    this.event = honeyClientEvent;
    this.hideableUnit = hideableUnit;
    this.anchor = view;
  }

  @Override
  public final void onSuccessfulResult(OperationResult result) {
    // The analytics event is logged only once the request succeeds, so failed hides are not
    // reported.
    helper.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.event);
  }

  @Override
  protected final void onServiceException(ServiceException e) {
    ((Toaster) helper.toasterProvider.get()).show(
        new ToastBuilder(R.string.feed_hide_story_error));
    // The cache id keys the visibility change, and the two id slots after it are left null. The
    // height comes from the anchor view's last measurement.
    helper.feedEventBus.post(
        new HideEvents.StoryVisibilityEvent(
            hideableUnit.getCacheId(),
            null,
            null,
            HideableUnit$StoryVisibility.VISIBLE,
            anchor.getMeasuredHeight()));
    // Posted after the visibility event, the same visibility-then-renderer order the other
    // callbacks here use.
    helper.feedEventBus.post(
        new HideEvents.ChangeRendererEvent());
  }
}
