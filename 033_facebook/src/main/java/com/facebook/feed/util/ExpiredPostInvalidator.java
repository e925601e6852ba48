/*
 * Removes expired stories from a feed collection as refresh events arrive. startListening
 * subscribes to StoryRefreshed events. Each refreshed story that is expired at the current clock
 * time is looked up by cache id, removed from the collection, and reported to the listener.
 * stopListening ends the subscription.
 */
package com.facebook.feed.util;

import com.facebook.api.feed.data.FeedUnitCollection;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feed.rows.events.StoryRefreshed;
import com.facebook.graphql.model.FeedEdge;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nonnull;
import javax.inject.Inject;

public class ExpiredPostInvalidator {
    private final EventsStream eventsStream;
    final Clock clock;
    /**
     * Holds only the most recent subscription, so a second startListening replaces the reference
     * that stopListening will use.
     */
    private Subscription<StoryRefreshed, String> subscription;

    private static ExpiredPostInvalidator createInstance(InjectorLike injectorLike) {
        return new ExpiredPostInvalidator(EventsStream.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    public static ExpiredPostInvalidator getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public ExpiredPostInvalidator(EventsStream eventsStream, Clock clock) {
        this.eventsStream = eventsStream;
        this.clock = clock;
    }

    public void startListening(@Nonnull final FeedUnitCollection feedUnitCollection, @Nonnull final ExpiredPostInvalidator$OnDataChangedListener onDataChangedListener) {
        this.subscription = this.eventsStream.subscribe(StoryRefreshed.class, new Action<StoryRefreshed>() {
            @Override
            public void dispatch(StoryRefreshed storyRefreshed) {
                GraphQLStory story = storyRefreshed.getStory();
                // Expiry is judged against the clock at dispatch time, not at subscription time.
                if (story.isExpired(ExpiredPostInvalidator.this.clock.now())) {
                    FeedEdge edge = feedUnitCollection.getEdgeByCacheId(story.getCacheId());
                    // A null edge means the story is not in this collection, so nothing is removed
                    // and the listener is not called.
                    if (edge != null) {
                        feedUnitCollection.removeEdge(edge);
                        onDataChangedListener.onDataChanged();
                    }
                }
            }
        });
    }

    public void stopListening() {
        // Before any startListening call this is a no-op.
        if (this.subscription != null) {
            this.eventsStream.unsubscribe(this.subscription);
        }
    }
}
