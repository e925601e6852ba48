/*
 * Subscriber that handles a photo deletion by finding the feed story that contains the photo. It
 * removes that story from the feed, deletes it through the story deleter and posts a
 * change-renderer event. If no story holds the photo, nothing happens.
 */
package com.facebook.feed.fragment;

import com.facebook.api.feed.DeleteStoryMethod;
import com.facebook.content.event.FbEvent;
import com.facebook.feed.util.event.HideEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.photos.galleryutil.events.ConsumptionPhotoEvents;

class NewsFeedFragment$DeletePhotoEventSubscriber extends ConsumptionPhotoEvents.DeletePhotoEventSubscriber {
    final NewsFeedFragment fragment;

    private NewsFeedFragment$DeletePhotoEventSubscriber(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    NewsFeedFragment$DeletePhotoEventSubscriber(NewsFeedFragment newsFeedFragment, byte b) {
        this(newsFeedFragment);
    }

    public final void onEvent(FbEvent fbEvent) {
        onDeletePhoto((ConsumptionPhotoEvents.DeletePhotoEvent) fbEvent);
    }

    private void onDeletePhoto(ConsumptionPhotoEvents.DeletePhotoEvent deletePhotoEvent) {
        GraphQLStory story = this.fragment.findStoryWithPhoto(deletePhotoEvent.photoId);
        if (story != null) {
            NewsFeedFragment.removeStoryFromFeed(this.fragment, story);
            // The event's deleteFromServer flag picks the mode: true deletes both locally and on
            // the server, and false deletes only locally.
            this.fragment.storyDeleter.delete(story, deletePhotoEvent.deleteFromServer ? DeleteStoryMethod.Params.DeleteMode.LOCAL_AND_SERVER : DeleteStoryMethod.Params.DeleteMode.LOCAL_ONLY);
            this.fragment.feedEventBus.post(new HideEvents.ChangeRendererEvent());
        }
    }
}
