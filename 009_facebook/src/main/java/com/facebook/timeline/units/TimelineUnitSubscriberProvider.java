/*
 * Builds TimelineUnitSubscriber instances from the caller's mutation callbacks and data fetcher,
 * supplying a subscription-holder provider obtained with this provider; each subscriber calls get
 * on it once, when it first needs a holder.
 */
package com.facebook.timeline.units;

import com.facebook.graphql.executor.GraphQLSubscriptionHolder;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.units.model.TimelineUnitsMutationCallbacks;

public class TimelineUnitSubscriberProvider extends AbstractAssistedProvider<TimelineUnitSubscriber> {
    public final TimelineUnitSubscriber create(TimelineUnitsMutationCallbacks mutationCallbacks, TimelineStoriesDataFetcher storiesDataFetcher) {
        return new TimelineUnitSubscriber(mutationCallbacks, storiesDataFetcher, GraphQLSubscriptionHolder.getProvider(this));
    }
}
