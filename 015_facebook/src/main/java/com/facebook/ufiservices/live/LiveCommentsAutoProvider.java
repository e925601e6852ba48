/*
 * Builds LiveComments for the injection framework from eight dependencies. Among them are the feed
 * memory cache, the MQTT push handler, the single-comment fetch method, the quick experiment
 * controller and the GraphQL query executor.
 */
package com.facebook.ufiservices.live;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.api.feedcache.memory.FeedMemoryCache;
import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.api.ufiservices.FetchSingleCommentMethod;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.mqtt.GraphQLMQTTPushHandler;
import com.facebook.inject.AbstractProvider;

import java.util.concurrent.ExecutorService;

public final class LiveCommentsAutoProvider extends AbstractProvider<LiveComments> {
  @Override
  public LiveComments provide() {
      // The executor is looked up with the DefaultExecutorService annotation, so a plain,
      // unannotated ExecutorService binding is not the one used.
      return new LiveComments(getInstance(FeedMemoryCache.class), getInstance(GraphQLMQTTPushHandler.class), getInstance(FetchSingleCommentMethod.class), getInstanceWithAnnotation(ExecutorService.class, DefaultExecutorService.class), getInstance(QuickExperimentController.class), getInstance(LiveCommentsQE.class), getInstance(FeedbackGraphQLGenerator.class), getInstance(GraphQLQueryExecutor.class));
  }
}
