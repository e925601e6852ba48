/*
 * Removes a photo's story from the feed when a delete-photo event names it. The story is looked up
 * on the owning fragment, removed from the list, and handed to the story deleter. A
 * renderer-change event is then posted on the feed bus. An event whose story id matches nothing is
 * ignored.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEvent;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents$DeletePhotoEventSubscriber;

class NewsFeedFragment$DeletePhotoEventSubscriber extends ConsumptionPhotoEvents$DeletePhotoEventSubscriber {
    final NewsFeedFragment fragment;

    NewsFeedFragment$DeletePhotoEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onEvent(ConsumptionPhotoEvents$DeletePhotoEvent event) {
        GraphQLStory story = this.fragment.findStory(event.storyId);
        if (story != null) {
            this.fragment.removeStory(story);
            // The event's deleteOnServer flag chooses LOCAL_AND_SERVER; without it, the delete is
            // LOCAL_ONLY.
            this.fragment.storyDeleter.deleteStory(story, event.deleteOnServer ? DeleteStoryMethod.Params.DeleteMode.LOCAL_AND_SERVER : DeleteStoryMethod.Params.DeleteMode.LOCAL_ONLY);
            this.fragment.feedEventBus.post(new HideEvents.ChangeRendererEvent());
        }
    }
}
