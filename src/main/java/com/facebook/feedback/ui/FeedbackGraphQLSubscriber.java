package com.facebook.feedback.ui;

import com.facebook.api.ufiservices.FetchFeedbackMethod;
import com.facebook.api.ufiservices.FetchSingleCommentMethod;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.mqtt.GraphQLMQTTPushHandler;
import com.facebook.graphql.mqtt.GraphQLMQTTTopic;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.live.LiveComments;
import com.google.common.collect.Sets;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Keeps the feedback of a FeedbackEventSubscriber live: while subscribed, the like state and the
 * new comments that the server pushes for the feedback (GraphQL over MQTT) are posted to the
 * events stream on the UI thread, keyed by the feedback's id, where the subscriber's actions take
 * them.
 */
public class FeedbackGraphQLSubscriber {
  /**
   * Like changes of one feedback. The pushed vertex is the feedback itself, so the fetch's
   * feedback_id is sent as the topic's vertex id.
   */
  static final GraphQLMQTTTopic FEEDBACK_LIKE_TOPIC =
      new GraphQLMQTTTopic("feedback_like", "feedback_id", "feedback_id");

  private static final AtomicInteger nextSubscriptionId = new AtomicInteger();

  private final GraphQLMQTTPushHandler pushHandler;
  final FetchFeedbackMethod fetchFeedbackMethod;
  final FetchSingleCommentMethod fetchSingleCommentMethod;
  private final ExecutorService fetchExecutor;
  final Executor executor;
  final EventsStream eventsStream;
  /**
   * The ids of the feedback subscribed to. Results that arrive after unsubscribe find it empty
   * and are dropped.
   */
  final Set<String> subscriptions = Sets.newConcurrentHashSet();
  /** The push handler keeps this subscriber's topics under one id, so they end together. */
  private final String subscriptionId =
      "feedback_graphql_subscriber_" + nextSubscriptionId.incrementAndGet();

  @Inject
  public FeedbackGraphQLSubscriber(
      GraphQLMQTTPushHandler pushHandler,
      FetchFeedbackMethod fetchFeedbackMethod,
      FetchSingleCommentMethod fetchSingleCommentMethod,
      @DefaultExecutorService ExecutorService fetchExecutor,
      @ForUiThread Executor executor,
      EventsStream eventsStream) {
    this.pushHandler = pushHandler;
    this.fetchFeedbackMethod = fetchFeedbackMethod;
    this.fetchSingleCommentMethod = fetchSingleCommentMethod;
    this.fetchExecutor = fetchExecutor;
    this.executor = executor;
    this.eventsStream = eventsStream;
  }

  /** A new subscriber on every call: each keeps its own subscriptions. */
  public static FeedbackGraphQLSubscriber getInstance(InjectorLike injector) {
    return new FeedbackGraphQLSubscriber(
        injector.getInstance(GraphQLMQTTPushHandler.class),
        FetchFeedbackMethod.getInstance(injector),
        FetchSingleCommentMethod.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        EventsStream.getInstance(injector));
  }

  /**
   * Starts the like and the new comment subscriptions of the feedback; a feedback already
   * subscribed to, or one without an id, changes nothing.
   */
  public void subscribe(@Nullable String feedbackId) {
    if (feedbackId == null || !subscriptions.add(feedbackId)) {
      return;
    }
    pushHandler.subscribe(
        subscriptionId,
        feedbackId,
        FEEDBACK_LIKE_TOPIC,
        new FeedbackGraphQLSubscriber$LikeFetch(this),
        fetchExecutor,
        new FeedbackGraphQLSubscriber$LikePushCallback(new FeedbackGraphQLSubscriber$1(this)),
        feedbackId);
    pushHandler.subscribe(
        subscriptionId,
        feedbackId,
        LiveComments.LIVE_COMMENTS_TOPIC,
        new FeedbackGraphQLSubscriber$CommentFetch(this),
        fetchExecutor,
        new FeedbackGraphQLSubscriber$CommentPushCallback(
            feedbackId, new FeedbackGraphQLSubscriber$2(this)),
        feedbackId);
  }

  /** Ends every subscription of this subscriber. */
  public void unsubscribe() {
    if (subscriptions.isEmpty()) {
      return;
    }
    subscriptions.clear();
    pushHandler.unsubscribe(subscriptionId);
  }
}
