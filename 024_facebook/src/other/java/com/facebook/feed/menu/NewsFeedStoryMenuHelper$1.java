/*
 * Callback for an asynchronous hide operation on a feed unit. A successful result logs the
 * prepared analytics event. A service failure shows an error toast and posts events on the feed
 * bus that make the unit visible again and change its renderer.
 */
package com.facebook.feed.menu;

import android.view.View;

import com.facebook.R;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.ui.toaster.ToastBuilder;
import com.facebook.ui.toaster.ToasterWithLogging;

class NewsFeedStoryMenuHelper$1 extends OperationResultFutureCallback {
    final NewsFeedStoryMenuHelper helper;
    final HoneyClientEvent event;
    final HideableUnit unit;
    final View view;

    NewsFeedStoryMenuHelper$1(NewsFeedStoryMenuHelper helper, HoneyClientEvent event, HideableUnit unit, View view) {
        super();
        this.helper = helper;
        this.event = event;
        this.unit = unit;
        this.view = view;
    }

    /**
     * Ignores the result value; success only triggers the analytics log.
     */
    public final void onSuccessfulResult(Object result) {
        logHideEvent();
    }

    private void logHideEvent() {
        helper.analyticsLogger.logEvent((HoneyAnalyticsEvent) event);
    }

    /**
     * Restores the unit using its cache id and the view's measured height at the time of the
     * failure, with the second and third event fields left null.
     */
    protected final void onServiceException(ServiceException e) {
        ((ToasterWithLogging) helper.toasterProvider.get()).show(new ToastBuilder(R.string.feed_hide_story_error));
        // The hide failed, so show the unit again.
        helper.feedEventBus.post(new HideEvents.StoryVisibilityEvent(unit.getCacheId(), null, null,
                HideableUnit$StoryVisibility.VISIBLE, view.getMeasuredHeight()));
        helper.feedEventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
