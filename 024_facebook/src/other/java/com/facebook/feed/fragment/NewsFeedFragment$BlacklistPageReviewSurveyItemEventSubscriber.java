/*
 * Subscriber that handles a blacklist event for an item of a page review survey feed unit. It
 * looks up the item's view model through the fragment and updates the feed at once, posting either
 * a mutation event or, when the unit held only one item, a visibility event that hides the whole
 * unit. It then starts a background task carrying the page id, unit id, position and the mutated
 * unit's profile ids.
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

import java.util.Iterator;

class NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber extends ReviewEvents.BlacklistPageReviewSurveyItemEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    /**
     * The unused byte only separates this constructor from the private one it delegates to.
     */
    NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber(NewsFeedFragment newsFeedFragment, byte unused) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        handleBlacklistEvent((ReviewEvents.BlacklistPageReviewSurveyItemEvent) fbEvent);
    }

    private void handleBlacklistEvent(ReviewEvents.BlacklistPageReviewSurveyItemEvent event) {
        // A null result means the item was not found, and the event is then ignored: no feed event
        // and no task.
        PageReviewSurveyFeedUnitItemViewModel itemViewModel = NewsFeedFragment.access$2400(this.fragment, event.unitId, event.pageId);
        if (itemViewModel != null) {
            PageReviewSurveyFeedUnit parentUnit = itemViewModel.getParentUnit();
            FeedStoryMutator feedStoryMutator = this.fragment.feedStoryMutator;
            int position = event.position;
            PageReviewSurveyFeedUnit mutatedUnit = feedStoryMutator.mutateSurveyUnit(parentUnit);
            // The size check reads the unit before mutation, so a unit with exactly one item takes
            // the hide branch and the adapter is refreshed.
            if (parentUnit.getItemViewModels().size() > 1) {
                this.fragment.feedEventBus.post(new StoryEvents.FeedUnitMutatedEvent(mutatedUnit));
            } else {
                // The last item is gone, so the whole unit is hidden
                this.fragment.feedEventBus.post(new HideEvents.StoryVisibilityEvent(event.unitId, null, null, HideableUnit$StoryVisibility.GONE, parentUnit.getVisibleHeight()));
                this.fragment.refreshFeedAdapter();
            }
            // Profile ids are collected from the mutated unit, not from the original parent unit.
            Iterator it = mutatedUnit.getItemViewModels().iterator();
            ImmutableList.Builder builder = new ImmutableList.Builder();
            while (it.hasNext()) {
                builder.add(((PageReviewSurveyFeedUnitItemViewModel) it.next()).getProfileId());
            }
            BlacklistPageReviewSurveyItemParams blacklistPageReviewSurveyItemParams = new BlacklistPageReviewSurveyItemParams(event.pageId, event.unitId, event.position, builder.build());
            Bundle bundle = new Bundle();
            bundle.putParcelable("blacklistPageReviewItemsParamsKey", blacklistPageReviewSurveyItemParams);
            // The task key joins the unit id and page id with no separator between them.
            this.fragment.tasksManager.startTask("task_key_blacklist_review_item" + event.unitId + event.pageId, new NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$1(this, bundle), new NewsFeedFragment$BlacklistPageReviewSurveyItemEventSubscriber$2(this));
        }
    }
}
