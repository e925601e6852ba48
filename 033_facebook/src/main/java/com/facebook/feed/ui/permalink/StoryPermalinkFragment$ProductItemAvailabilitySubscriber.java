/*
 * Toggles a product item's availability optimistically. On a toggle event it flips the story's
 * availability flag and shows the changed copy at once. It then sends the new value to the product
 * updater and starts a task whose callback shows the unchanged event story again if the request
 * fails. showStoryOf is the static entry point that callback uses to reach the private showStory.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.feed.util.event.ProductItemEvents;
import com.facebook.feed.util.event.ProductItemEvents$ToggleAvailabilityEventSubscriber;
import com.facebook.feed.util.event.ProductItemEvents$ToggleAvailabilityEvent;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.util.concurrent.ListenableFuture;

class StoryPermalinkFragment$ProductItemAvailabilitySubscriber extends ProductItemEvents$ToggleAvailabilityEventSubscriber {
    final StoryPermalinkFragment fragment;

    StoryPermalinkFragment$ProductItemAvailabilitySubscriber(StoryPermalinkFragment storyPermalinkFragment) {
        this.fragment = storyPermalinkFragment;
    }

    static void showStoryOf(StoryPermalinkFragment$ProductItemAvailabilitySubscriber productItemAvailabilitySubscriber, GraphQLStory graphQLStory) {
        productItemAvailabilitySubscriber.showStory(graphQLStory);
    }

    @Override
    public void onEvent(ProductItemEvents$ToggleAvailabilityEvent toggleAvailabilityEvent) {
        GraphQLStory story = toggleAvailabilityEvent.getStory();
        // Example: a story with isAvailable true gives available false, which is used for both the
        // local change and the request.
        boolean available = !story.isAvailable();
        showStory(this.fragment.feedStoryMutator.setProductAvailability(story, available));
        ListenableFuture future = this.fragment.productItemUpdater.setAvailability(story.getId(), available);
        // The task key is "toggle_availability" followed by the story id, so repeated toggles of
        // one story share a key.
        this.fragment.tasksManager.startTask("toggle_availability" + story.getId(), future, new StoryPermalinkFragment$ProductItemAvailabilitySubscriber$1(this, story));
    }

    /**
     * The same story goes to the fragment through updateStory and to the adapter, keeping the two
     * in step.
     */
    private void showStory(GraphQLStory graphQLStory) {
        StoryPermalinkFragment.updateStory(this.fragment, graphQLStory);
        this.fragment.feedAdapter.setStory(graphQLStory);
    }
}
