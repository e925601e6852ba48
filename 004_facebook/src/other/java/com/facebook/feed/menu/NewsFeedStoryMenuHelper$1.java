/*
 * Callback for a hide-unit operation. On success it logs the analytics event it was given. On a
 * service failure it shows an error toast, posts an event that makes the unit visible again, and
 * then posts a renderer change.
 */
package com.facebook.feed.menu;

import com.facebook.fbservice.service.OperationResult;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

class NewsFeedStoryMenuHelper$1 extends OperationResultFutureCallback {
    final HoneyClientEvent event;
    final HideableUnit unit;
    final View view;
    final NewsFeedStoryMenuHelper helper;

    NewsFeedStoryMenuHelper$1(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, HoneyClientEvent honeyClientEvent, HideableUnit hideableUnit, View view) {
        this.helper = newsFeedStoryMenuHelper;
        this.event = honeyClientEvent;
        this.unit = hideableUnit;
        this.view = view;
    }

    public final void onSuccessfulResult(OperationResult obj) {
        // The event is logged only after success, so a failed hide records no event.
        this.helper.analyticsLogger.logEvent((HoneyAnalyticsEvent) this.event);
    }

    // Hiding failed: tell the user and show the unit again.
    protected final void onServiceException(ServiceException serviceException) {
        ((Toaster) this.helper.toasterProvider.get()).show(new ToastBuilder(R.string.feed_hide_story_error));
        // The height is the view's measured height when the failure arrives, not a value stored
        // when hiding began.
        this.helper.eventBus.post(new HideEvents.StoryVisibilityEvent(this.unit.getCacheId(), null, null, HideableUnit$StoryVisibility.VISIBLE, this.view.getMeasuredHeight()));
        // This is posted second, after the visibility event, which is the same order the other
        // failure callbacks use.
        this.helper.eventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
