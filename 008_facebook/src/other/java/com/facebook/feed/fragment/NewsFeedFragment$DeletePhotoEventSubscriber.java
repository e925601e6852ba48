/*
 * Subscriber that removes the feed story holding a deleted photo. It finds the story, passes it to
 * access$4800, deletes it, then posts a ChangeRendererEvent.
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
        // The event must be a DeletePhotoEvent; any other FbEvent makes the cast throw
        // ClassCastException.
        onDeletePhoto((ConsumptionPhotoEvents.DeletePhotoEvent) fbEvent);
    }

    private void onDeletePhoto(ConsumptionPhotoEvents.DeletePhotoEvent event) {
        GraphQLStory story = this.fragment.findStoryWithPhoto(event.photoId);
        // When no loaded story holds the photo, nothing is deleted and no event is posted.
        if (story != null) {
            NewsFeedFragment.access$4800(this.fragment, story);
            // deleteFromServer true selects LOCAL_AND_SERVER; false selects LOCAL_ONLY.
            this.fragment.storyDeleter.deleteStory(story, event.deleteFromServer ? DeleteStoryMethod.Params.DeleteMode.LOCAL_AND_SERVER : DeleteStoryMethod.Params.DeleteMode.LOCAL_ONLY);
            // ChangeRendererEventSubscriber handles this event type by calling notifyFeedChanged.
            this.fragment.eventBus.post(new HideEvents.ChangeRendererEvent());
        }
    }
}
