/*
 * Callback for fetching a feed curation flow step for a negative-feedback unit. Whichever way the
 * fetch ends, it posts a renderer-change event on the feed bus. On failure it first reports the
 * error and marks the unit GONE.
 */
package com.facebook.feed.menu;

import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.google.common.util.concurrent.FutureCallback;

class NewsFeedStoryMenuHelper$4 implements FutureCallback<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> {
  final NewsFeedStoryMenuHelper helper;
  final NegativeFeedbackActionsUnit storyOrTracking;

  NewsFeedStoryMenuHelper$4(NewsFeedStoryMenuHelper helper, NegativeFeedbackActionsUnit negativeFeedbackActionsUnit) {
    this.helper = helper;
    this.storyOrTracking = negativeFeedbackActionsUnit;
  }

  @Override
  public void onSuccess(FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel result) {
    // The fetched step is not read here; success only refreshes the renderer.
    notifyRendererChanged();
  }

  @Override
  public void onFailure(Throwable t) {
    // The failure is reported under the helper's TAG with the throwable attached.
    helper.errorReporter.reportError(NewsFeedStoryMenuHelper.TAG,
        "fetch curation flow failed", t);
    // Marks the unit GONE, keyed by its cache id and using its own visible height; both id slots
    // after the cache id are null.
    helper.feedEventBus.post(
        new HideEvents.StoryVisibilityEvent(
            storyOrTracking.getCacheId(),
            null,
            null,
            HideableUnit$StoryVisibility.GONE,
            storyOrTracking.getVisibleHeight()));
    notifyRendererChanged();
  }

  private void notifyRendererChanged() {
    helper.feedEventBus.post(new HideEvents.ChangeRendererEvent());
  }
}
