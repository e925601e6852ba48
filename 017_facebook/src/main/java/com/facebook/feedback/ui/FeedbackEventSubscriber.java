/*
 * Keeps one bound feedback object in step with events posted on the shared events stream. Binding
 * non-null feedback registers eight handlers, each under both the feedback id and its legacy post
 * id, and can also start the live GraphQL subscription; binding null tears all of this down.
 * Handlers read the feedback field at dispatch time and pass each new feedback to the assisted
 * callback, which is how results leave this class.
 */
package com.facebook.feedback.ui;

import com.facebook.api.feed.mutators.FeedbackMutator;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.feedback.events.FeedbackEvents$LoadMoreCommentsEvent;
import com.facebook.feedback.events.FeedbackEvents$UpdateFeedbackEvent;
import com.facebook.feedback.events.FeedbackEvents$UpdateLikeFeedbackEvent;
import com.facebook.feedback.events.FeedbackEvents$UpdateThreadedFeedbackEvent;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.Assisted;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.event.CommentEvents$AddCommentEvent;
import com.facebook.ufiservices.event.CommentEvents$DeleteCommentEvent;
import com.facebook.ufiservices.event.CommentEvents$GraphQLSubscriptionAddCommentEvent;
import com.facebook.ufiservices.event.CommentEvents$UpdateCommentEvent;
import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FeedbackEventSubscriber implements Bindable<GraphQLFeedback> {
    private final EventsStream eventsStream;
    /**
     * Holds every Subscription returned by the events stream, so clearSubscriptions can hand each
     * one back: two entries per event class, sixteen after subscribeAll.
     */
    private final List<Subscription> subscriptions;
    final FeedbackMutator feedbackMutator;
    /**
     * Receives every new feedback the handlers compute; nothing in this class writes the result
     * back to the feedback field itself.
     */
    final Function<GraphQLFeedback, Void> feedbackCallback;
    /**
     * The adapter, scroll controller and pill controller are assisted arguments, and the handlers
     * check them for null before use.
     */
    final CommentAdapter commentAdapter;
    final CommentListScrollStateController scrollStateController;

    private final FeedbackGraphQLSubscriber graphQLSubscriber;
    /**
     * When true, subscribeAll also subscribes the GraphQL subscriber to the feedback id.
     */
    private boolean fetchOnSubscribe;
    final FeedbackNewCommentsPillController newCommentsPillController;

    GraphQLFeedback feedback;
    /**
     * True from subscribeAll until clearSubscriptions; bind checks it so a second non-null bind
     * does not register a second set of handlers.
     */
    private boolean subscribed;
    final UfiPerfUtil perfUtil;

    @Inject
    public FeedbackEventSubscriber(
            @Assisted Function<GraphQLFeedback, Void> feedbackCallback,
            @Assisted CommentAdapter commentAdapter,
            @Assisted CommentListScrollStateController scrollStateController,
            @Assisted FeedbackNewCommentsPillController newCommentsPillController,
            @Assisted Boolean fetchOnSubscribe,
            EventsStream eventsStream,
            FeedbackMutator feedbackMutator,
            UfiPerfUtil perfUtil,
            FeedbackGraphQLSubscriber graphQLSubscriber) {
        this.feedbackCallback = feedbackCallback;
        this.commentAdapter = commentAdapter;
        this.scrollStateController = scrollStateController;
        this.eventsStream = eventsStream;
        this.feedbackMutator = feedbackMutator;
        this.perfUtil = perfUtil;
        this.subscriptions = new ArrayList<>();
        this.graphQLSubscriber = graphQLSubscriber;
        this.newCommentsPillController = newCommentsPillController;
        this.fetchOnSubscribe = fetchOnSubscribe;
    }

    public final void unsubscribe() {
        clearSubscriptions();
    }

    /**
     * With an empty list the loop does nothing, but the GraphQL subscriber is still told to
     * unsubscribe and the flag is still reset.
     */
    private void clearSubscriptions() {
        for (Subscription subscription : this.subscriptions) {
            this.eventsStream.unsubscribe(subscription);
        }
        this.subscriptions.clear();
        graphQLSubscriber.unsubscribe();
        subscribed = false;
    }

    /**
     * Needs feedback to be non-null, since each subscribe call reads its ids; bind only calls this
     * on that path.
     */
    private void subscribeAll() {
        subscribe(CommentEvents$AddCommentEvent.class, new FeedbackEventSubscriber$1(this));
        subscribe(CommentEvents$UpdateCommentEvent.class, new FeedbackEventSubscriber$2(this));
        subscribe(CommentEvents$DeleteCommentEvent.class, new FeedbackEventSubscriber$3(this));
        subscribe(FeedbackEvents$LoadMoreCommentsEvent.class, new FeedbackEventSubscriber$4(this));
        subscribe(FeedbackEvents$UpdateFeedbackEvent.class, new FeedbackEventSubscriber$5(this));
        subscribe(FeedbackEvents$UpdateThreadedFeedbackEvent.class, new FeedbackEventSubscriber$6(this));
        subscribe(FeedbackEvents$UpdateLikeFeedbackEvent.class, new FeedbackEventSubscriber$7(this));
        subscribe(CommentEvents$GraphQLSubscriptionAddCommentEvent.class, new FeedbackEventSubscriber$8(this));
        if (fetchOnSubscribe) {
            graphQLSubscriber.subscribe(feedback.getId());
        }
        subscribed = true;
    }

    /**
     * Shared by the add-comment and subscription-add-comment handlers; the mutator's result goes
     * to the callback.
     */
    void updateFeedbackWithComment(GraphQLComment comment) {
        GraphQLFeedback newFeedback = feedbackMutator.addOrEditComment(feedback, comment);
        feedbackCallback.apply(newFeedback);
    }

    // Registers the action under both the feedback id and its legacy post id.
    private <E extends KeyedEvent<String>> void subscribe(Class<E> eventClass, Action<E> action) {
        Subscription canonicalSubscription = eventsStream.subscribe(eventClass, feedback.getId(), action);
        Subscription legacySubscription = eventsStream.subscribe(eventClass, feedback.getLegacyApiPostId(), action);
        // Both subscriptions share one action instance, so an event keyed by either id reaches the
        // same handler.
        subscriptions.add(canonicalSubscription);
        subscriptions.add(legacySubscription);
    }

    @Override
    public final void bind(GraphQLFeedback feedback) {
        // Stored first because subscribeAll and the handlers read this field. A non-null bind
        // while already subscribed only swaps the feedback the handlers work on; the stream keys
        // stay those taken at the first subscribe.
        this.feedback = feedback;
        if (feedback == null) {
            clearSubscriptions();
        } else if (!subscribed) {
            subscribeAll();
        }
    }
}
