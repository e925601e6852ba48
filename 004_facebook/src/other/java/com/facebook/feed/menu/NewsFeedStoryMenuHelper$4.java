/*
 * Future callback for fetching a curation flow for a unit with negative feedback actions. Success
 * only posts a renderer change. Failure soft-reports the throwable under the helper's TAG, marks
 * the unit GONE, and then posts a renderer change.
 */
package com.facebook.feed.menu;

import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.google.common.util.concurrent.FutureCallback;

class NewsFeedStoryMenuHelper$4 implements FutureCallback {
    final NegativeFeedbackActionsUnit unit;
    final NewsFeedStoryMenuHelper helper;

    NewsFeedStoryMenuHelper$4(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, NegativeFeedbackActionsUnit negativeFeedbackActionsUnit) {
        this.helper = newsFeedStoryMenuHelper;
        this.unit = negativeFeedbackActionsUnit;
    }

    @Override
    public final void onSuccess(Object obj) {
        postChangeRendererEvent();
    }

    private void postChangeRendererEvent() {
        this.helper.eventBus.post(new HideEvents.ChangeRendererEvent());
    }

    @Override
    public final void onFailure(Throwable th) {
        this.helper.errorReporter.softReport(NewsFeedStoryMenuHelper.TAG, "fetch curation flow failed", th);
        // Failure sets GONE, not VISIBLE as in $1 and $3, so the unit stays hidden when the flow
        // cannot be fetched.
        this.helper.eventBus.post(new HideEvents.StoryVisibilityEvent(this.unit.getCacheId(), null, null, HideableUnit$StoryVisibility.GONE, this.unit.getVisibleHeight()));
        this.helper.eventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
