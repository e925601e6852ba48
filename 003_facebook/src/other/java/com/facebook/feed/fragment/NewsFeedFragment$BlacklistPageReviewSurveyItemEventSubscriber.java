/*
 * Event subscriber that removes one item from a page review survey feed unit when a blacklist
 * event arrives. It finds the item by cache id and page id and updates the feed locally first. It
 * then starts a background task that carries the profile ids of the remaining items, with the
 * companion callback handling failure. The feed changes before the task runs.
 */
package com.facebook.feed.fragment;

import android.os.Bundle;

import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.api.feedcache.memory.BlacklistPageReviewSurveyItemParams;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.feed.util.event.ReviewEvents;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.HideableUnit;
import com.facebook.graphql.model.PageReviewSurveyFeedUnit;
import com.facebook.graphql.model.PageReviewSurveyFeedUnitItemViewModel;
import com.google.common.collect.ImmutableList;

import java.util.List;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber extends ReviewEvents.BlacklistPageReviewSurveyItemEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        onBlacklistItem((ReviewEvents.BlacklistPageReviewSurveyItemEvent) fbEvent);
    }

    private void onBlacklistItem(ReviewEvents.BlacklistPageReviewSurveyItemEvent blacklistPageReviewSurveyItemEvent) {
        // Returns null when no matching item is found, and the event is then ignored.
        PageReviewSurveyFeedUnitItemViewModel model = NewsFeedFragment.findPageReviewSurveyItem(this.fragment, blacklistPageReviewSurveyItemEvent.cacheId, blacklistPageReviewSurveyItemEvent.pageId);
        if (model != null) {
            PageReviewSurveyFeedUnit parentUnit = model.getParentUnit();
            FeedStoryMutator feedStoryMutator = this.fragment.feedStoryMutator;
            int position = blacklistPageReviewSurveyItemEvent.position;
            // The unit returned by the mutator is used both for the posted event and for the
            // profile ids sent with the task.
            PageReviewSurveyFeedUnit unit = feedStoryMutator.mutateReviewSurvey(parentUnit);
            // Tests the item count of the parent unit before mutation. With more than one item,
            // the mutated unit is republished. With exactly one item, nothing would remain, so the
            // whole unit is hidden as GONE, keeping its visible height, and the adapter is
            // refreshed. For example, 3 items post a mutated event, and 1 item hides the unit.
            if (parentUnit.getItemViewModels().size() > 1) {
                this.fragment.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(unit));
            } else {
                this.fragment.feedEventBus.post(new HideEvents.StoryVisibilityEvent(blacklistPageReviewSurveyItemEvent.cacheId, null, null, HideableUnit$StoryVisibility.GONE, parentUnit.getVisibleHeight()));
                this.fragment.refreshAdapter();
            }
            List itemViewModels = unit.getItemViewModels();
            // Collects the profile id of each item left in the mutated unit, in list order.
            ImmutableList.Builder builder = new ImmutableList.Builder();
            for (PageReviewSurveyFeedUnitItemViewModel itemViewModel : (List<PageReviewSurveyFeedUnitItemViewModel>) itemViewModels) {
                builder.add(itemViewModel.getProfileId());
            }
            BlacklistPageReviewSurveyItemParams blacklistPageReviewSurveyItemParams = new BlacklistPageReviewSurveyItemParams(blacklistPageReviewSurveyItemEvent.pageId, blacklistPageReviewSurveyItemEvent.cacheId, blacklistPageReviewSurveyItemEvent.position, builder.build());
            Bundle bundle = new Bundle();
            bundle.putParcelable("blacklistPageReviewItemsParamsKey", blacklistPageReviewSurveyItemParams);
            // The task key joins the cache id and the page id, so the same item always yields the
            // same key.
            this.fragment.tasksManager.startTask("task_key_blacklist_review_item" + blacklistPageReviewSurveyItemEvent.cacheId + blacklistPageReviewSurveyItemEvent.pageId, new NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$1(this, bundle), new NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2(this));
        }
    }
}
