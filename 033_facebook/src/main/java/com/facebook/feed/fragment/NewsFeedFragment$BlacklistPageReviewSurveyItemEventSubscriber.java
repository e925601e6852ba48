/*
 * Handles a request to blacklist one item from a page review survey unit. It changes the in-memory
 * feed at once, then sends the change to the service as a background task. The item is found by
 * cache id and page id and removed through the unit mutator. Then either the whole unit is hidden
 * or the mutated unit is broadcast. The remaining item ids are packed with the event's ids into a
 * parcelable params object for the task.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feedcache.memory.BlacklistPageReviewSurveyItemParams;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;
import com.google.common.collect.ImmutableList;

import java.util.List;
import com.facebook.graphql.model.HideableUnit$StoryVisibility;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber extends ReviewEvents.BlacklistPageReviewSurveyItemEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(ReviewEvents.BlacklistPageReviewSurveyItemEvent blacklistPageReviewSurveyItemEvent) {
        PageReviewSurveyFeedUnitItemViewModel itemViewModel = NewsFeedFragment.findReviewItem(this.fragment, blacklistPageReviewSurveyItemEvent.cacheId, blacklistPageReviewSurveyItemEvent.pageId);
        // If no matching item is in the feed, nothing is changed and no task is started.
        if (itemViewModel != null) {
            PageReviewSurveyFeedUnit feedUnit = itemViewModel.getFeedUnit();
            PageReviewSurveyFeedUnit updatedUnit = this.fragment.feedUnitMutator.removeReviewItem(feedUnit, blacklistPageReviewSurveyItemEvent.itemId);
            // The last remaining item was removed, so hide the whole unit
            if (feedUnit.getItems().size() <= 1) {
                this.fragment.feedEventBus.post(new HideEvents.StoryVisibilityEvent(blacklistPageReviewSurveyItemEvent.cacheId, null, null, HideableUnit$StoryVisibility.GONE, feedUnit.getHideableToken()));
                this.fragment.notifyFeedChanged();
            } else {
                this.fragment.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(updatedUnit));
            }
            // Ids come from the mutated unit returned by removeReviewItem, not from the original
            // unit.
            List<PageReviewSurveyFeedUnitItemViewModel> items = updatedUnit.getItems();
            ImmutableList.Builder builder = new ImmutableList.Builder();
            for (PageReviewSurveyFeedUnitItemViewModel remainingItem : items) {
                builder.add(remainingItem.getId());
            }
            BlacklistPageReviewSurveyItemParams blacklistPageReviewSurveyItemParams = new BlacklistPageReviewSurveyItemParams(blacklistPageReviewSurveyItemEvent.pageId, blacklistPageReviewSurveyItemEvent.cacheId, blacklistPageReviewSurveyItemEvent.itemId, builder.build());
            Bundle bundle = new Bundle();
            bundle.putParcelable("blacklistPageReviewItemsParamsKey", blacklistPageReviewSurveyItemParams);
            // The task key joins the cache id and the page id, so requests for the same unit and
            // page share a key. Results go to the callback that reports failures.
            this.fragment.tasksManager.startTask("task_key_blacklist_review_item" + blacklistPageReviewSurveyItemEvent.cacheId + blacklistPageReviewSurveyItemEvent.pageId, new NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$1(this, bundle), new NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2(this));
        }
    }
}
