/*
 * Callback for the curation flow started after a negative-feedback action succeeds. Either outcome
 * posts a visibility event for the unit followed by a renderer change: the unit is marked
 * disappearing on success and gone on failure.
 */
package com.facebook.feed.menu;

import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.google.common.util.concurrent.FutureCallback;

class NewsFeedStoryMenuHelper$4
        implements FutureCallback<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> {
    final NewsFeedStoryMenuHelper helper;
    final NegativeFeedbackActionsUnit feedUnit;

    NewsFeedStoryMenuHelper$4(NewsFeedStoryMenuHelper newsFeedStoryMenuHelper, NegativeFeedbackActionsUnit negativeFeedbackActionsUnit) {
        this.helper = newsFeedStoryMenuHelper;
        this.feedUnit = negativeFeedbackActionsUnit;
    }

    @Override
    public void onSuccess(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel step) {
        // The returned flow step is ignored; only the unit's cache id and current visible height
        // are used.
        this.helper.feedEventBus.post(new HideEvents.StoryVisibilityEvent(this.feedUnit.getCacheId(), null, null, HideableUnit$StoryVisibility.DISAPPEARING, this.feedUnit.getVisibleHeight()));
        this.helper.feedEventBus.post(new HideEvents.ChangeRendererEvent());
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure is soft-reported under the helper's tag. The unit is then removed outright
        // rather than left on screen, so the hide still takes effect.
        this.helper.errorReporter.softReport(NewsFeedStoryMenuHelper.TAG, "fetch curation flow failed", t);
        this.helper.feedEventBus.post(new HideEvents.StoryVisibilityEvent(this.feedUnit.getCacheId(), null, null, HideableUnit$StoryVisibility.GONE, this.feedUnit.getVisibleHeight()));
        this.helper.feedEventBus.post(new HideEvents.ChangeRendererEvent());
    }
}
