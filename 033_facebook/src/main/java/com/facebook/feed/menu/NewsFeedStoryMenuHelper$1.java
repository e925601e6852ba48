/*
 * Callback for the server request that hides a feed unit. On success it logs the analytics event
 * captured when the hide was requested. On a service error it shows an error toast and posts two
 * events on the feed event bus: one makes the unit visible again, the other changes the renderer.
 */
package com.facebook.feed.menu;

import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.Toaster;

class NewsFeedStoryMenuHelper$1 extends OperationResultFutureCallback {
    final View parentView;
    final HideableUnit feedUnit;
    final HoneyClientEvent honeyClientEvent;
    final NewsFeedStoryMenuHelper helper;

    /**
     * Keeps the helper for its logger, toaster and event bus, and keeps the event, unit and view
     * so the outcome can be handled after the request completes.
     */
    NewsFeedStoryMenuHelper$1(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, HoneyClientEvent honeyClientEvent, HideableUnit hideableUnit, View view) {
        this.helper = newsFeedStoryMenuHelper;
        this.honeyClientEvent = honeyClientEvent;
        this.feedUnit = hideableUnit;
        this.parentView = view;
    }

    /**
     * Forwards to onOperationSucceeded, so both success hooks log the same event.
     */
    public void onSuccessfulResult(OperationResult param) {
        onOperationSucceeded(param);
    }

    public void onOperationSucceeded(OperationResult param) {
        this.helper.analyticsLogger.reportEvent((HoneyAnalyticsEvent) this.honeyClientEvent);
    }

    protected void onServiceException(ServiceException e) {
        this.helper.toasterProvider.get().show(new ToastBuilder(R.string.feed_hide_story_error));
        // The restored height is the view's last measured height, so a view that was never
        // measured gives zero.
        this.helper.feedEventBus.post(new HideEvents.StoryVisibilityEvent(this.feedUnit.getCacheId(), null, null, HideableUnit$StoryVisibility.VISIBLE, this.parentView.getMeasuredHeight()));
        this.helper.feedEventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
