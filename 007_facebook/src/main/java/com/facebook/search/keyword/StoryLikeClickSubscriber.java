/*
 * Relays like clicks to the keyword search results. When the clicked story id is found in the
 * results collection, it posts a KeywordSearchStoryLikeEvent carrying that story and the new like
 * state to the events stream.
 */
package com.facebook.search.keyword;

import com.facebook.content.event.FbEvent;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.Assisted;
import com.facebook.search.keyword.events.KeywordSearchStoryLikeEvent;
import com.facebook.search.keyword.model.KeywordSearchResultsCollection;

import javax.inject.Inject;

public class StoryLikeClickSubscriber extends UfiEvents.LikeClickedEventSubscriber {
    private final KeywordSearchResultsCollection resultsCollection;
    private final EventsStream eventsStream;

    public final void onEvent(UfiEvents.LikeClickedEvent fbEvent) {
        handleLikeClicked(fbEvent);
    }

    @Inject
    public StoryLikeClickSubscriber(@Assisted KeywordSearchResultsCollection keywordSearchResultsCollection, EventsStream eventsStream) {
        this.resultsCollection = keywordSearchResultsCollection;
        this.eventsStream = eventsStream;
    }

    private void handleLikeClicked(UfiEvents.LikeClickedEvent likeClickedEvent) {
        GraphQLStory story = this.resultsCollection.findStoryById(likeClickedEvent.storyId);
        // Likes on stories outside this collection, where the lookup returns null, are ignored.
        if (story != null) {
            this.eventsStream.post(new KeywordSearchStoryLikeEvent(story, likeClickedEvent.newLikeState));
        }
    }
}
