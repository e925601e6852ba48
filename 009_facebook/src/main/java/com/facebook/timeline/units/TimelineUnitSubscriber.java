/*
 * Keeps timeline units' feedback current by registering each feedbackable unit with a GraphQL
 * subscription holder and applying updates as they arrive. Units enter through subscribeAll or
 * subscribe. Updated feedback comes back through the shared callback to updateFeedback, which
 * finds the unit by legacy post id, patches it and notifies the data fetcher. The holder is
 * created lazily on the first subscription, so pause, resume and cancel do nothing before then.
 */
package com.facebook.timeline.units;

import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.executor.GraphQLSubscriptionHolder;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.Assisted;
import com.facebook.timeline.datafetcher.TimelineStoriesDataFetcher;
import com.facebook.timeline.units.model.TimelineUnitsMutationCallbacks;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class TimelineUnitSubscriber {
    /**
     * One callback instance serves every subscription and routes each result to updateFeedback.
     */
    private final FutureCallback<GraphQLResult<GraphQLFeedback>> feedbackCallback = new TimelineUnitSubscriber$1(this);
    private final TimelineUnitsMutationCallbacks mutationCallbacks;
    private final TimelineStoriesDataFetcher storiesDataFetcher;
    /**
     * Stays null until the first subscribe call that passes the feedback checks.
     */
    @Nullable
    private GraphQLSubscriptionHolder subscriptionHolder;
    private final Provider<GraphQLSubscriptionHolder> subscriptionHolderProvider;

    @Inject
    public TimelineUnitSubscriber(@Assisted TimelineUnitsMutationCallbacks mutationCallbacks, @Assisted TimelineStoriesDataFetcher storiesDataFetcher, Provider<GraphQLSubscriptionHolder> subscriptionHolderProvider) {
        this.mutationCallbacks = Preconditions.checkNotNull(mutationCallbacks);
        this.storiesDataFetcher = Preconditions.checkNotNull(storiesDataFetcher);
        this.subscriptionHolderProvider = subscriptionHolderProvider;
    }

    public final void subscribeAll(Iterable timelineUnits) {
        // Units that are not Feedbackable are skipped silently.
        for (Object unit : timelineUnits) {
            if (unit instanceof Feedbackable) {
                subscribe((Feedbackable) unit);
            }
        }
    }

    public final void subscribe(Feedbackable feedbackable) {
        GraphQLFeedback feedback = feedbackable.getFeedback();
        // Feedback lacking an id or a legacy post id is skipped. The id keys the subscription, and
        // the post id is used later to find the unit again.
        if (feedback != null && feedback.getId() != null && feedback.getLegacyApiPostId() != null) {
            // The initial result wraps the current feedback as up-to-date cached data, with the
            // legacy post id as its single tag.
            getSubscriptionHolder().subscribe(this.feedbackCallback, feedback.getId(), new GraphQLResult(feedback, DataFreshnessResult.FROM_CACHE_UP_TO_DATE, 0L, null, ImmutableSet.of(feedback.getLegacyApiPostId())));
        }
    }

    public final void resumeSubscriptions() {
        if (this.subscriptionHolder != null) {
            this.subscriptionHolder.resume();
        }
    }

    public final void pauseSubscriptions() {
        if (this.subscriptionHolder != null) {
            this.subscriptionHolder.pause();
        }
    }

    public final void cancelSubscriptions() {
        if (this.subscriptionHolder != null) {
            // Clears the subscriptions but keeps the holder, so later subscribe calls reuse it.
            this.subscriptionHolder.clear();
        }
    }

    private GraphQLSubscriptionHolder getSubscriptionHolder() {
        if (this.subscriptionHolder == null) {
            this.subscriptionHolder = this.subscriptionHolderProvider.get();
        }
        return this.subscriptionHolder;
    }

    void updateFeedback(GraphQLFeedback feedback) {
        // The lookup passes null as the first argument and matches on legacy post id. If no unit
        // matches, nothing is updated or notified.
        Feedbackable unitWithFeedback = this.mutationCallbacks.findFeedbackable(null, feedback.getLegacyApiPostId());
        if (unitWithFeedback != null) {
            this.mutationCallbacks.updateFeedback(unitWithFeedback, feedback);
            this.storiesDataFetcher.notifyUnitsChanged();
        }
    }
}
