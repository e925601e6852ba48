package com.facebook.ufiservices.live;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.FetchSingleCommentMethod;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.mqtt.GraphQLMQTTPushHandler;
import com.facebook.graphql.mqtt.GraphQLMQTTTopic;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

/**
 * Keeps the comments of an open flyout live: subscribes to the MQTT topic of its feedback, and
 * for each comment the server pushes there, writes it into the cached feedback and hands the
 * subscriber the feedback with that comment. Subscribing is gated by LiveCommentsQE.
 */
public class LiveComments {
  /**
   * New comments on one feedback. The single-comment query's comment_id is filled by the server
   * with each new comment; the topic itself names the feedback by feedback_id.
   */
  public static final GraphQLMQTTTopic LIVE_COMMENTS_TOPIC =
      new GraphQLMQTTTopic("live_comments", "comment_id", "feedback_id");

  final FeedMemoryCache feedMemoryCache;
  private final GraphQLMQTTPushHandler pushHandler;
  final FetchSingleCommentMethod fetchSingleCommentMethod;
  private final ExecutorService executor;
  private final QuickExperimentController quickExperimentController;
  private final LiveCommentsQE liveCommentsQE;
  final FeedbackGraphQLGenerator feedbackGraphQLGenerator;
  final GraphQLQueryExecutor queryExecutor;

  @Inject
  public LiveComments(
      FeedMemoryCache feedMemoryCache,
      GraphQLMQTTPushHandler pushHandler,
      FetchSingleCommentMethod fetchSingleCommentMethod,
      @DefaultExecutorService ExecutorService executor,
      QuickExperimentController quickExperimentController,
      LiveCommentsQE liveCommentsQE,
      FeedbackGraphQLGenerator feedbackGraphQLGenerator,
      GraphQLQueryExecutor queryExecutor) {
    this.feedMemoryCache = feedMemoryCache;
    this.pushHandler = pushHandler;
    this.fetchSingleCommentMethod = fetchSingleCommentMethod;
    this.executor = executor;
    this.quickExperimentController = quickExperimentController;
    this.liveCommentsQE = liveCommentsQE;
    this.feedbackGraphQLGenerator = feedbackGraphQLGenerator;
    this.queryExecutor = queryExecutor;
  }

  public static LiveComments getInstance(InjectorLike injector) {
    return injector.getInstance(LiveComments.class);
  }

  /**
   * Starts pushing the new comments of the feedback to the callback, under the subscription id.
   * Does nothing for feedback without an id or while the experiment is off.
   */
  public void subscribe(
      GraphQLFeedback feedback, FutureCallback<GraphQLFeedback> callback, String subscriptionId) {
    if (feedback == null || feedback.getId() == null) {
      return;
    }
    LiveCommentsQE$Config config = quickExperimentController.getConfig(liveCommentsQE);
    quickExperimentController.logExposure(liveCommentsQE);
    if (config == null || !config.enabled) {
      return;
    }
    pushHandler.subscribe(
        subscriptionId,
        feedback.getId(),
        LIVE_COMMENTS_TOPIC,
        new LiveComments$CommentFetch(this),
        executor,
        new LiveComments$PushCallback(feedback, callback),
        feedback);
  }

  public void unsubscribe(String subscriptionId) {
    pushHandler.unsubscribe(subscriptionId);
  }
}
