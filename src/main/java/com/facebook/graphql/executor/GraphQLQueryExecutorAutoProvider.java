/*
 * Builds the query executor from the injected method runner, protocol helper, object mapper and
 * scheduler, and gives it its own cached thread pool, which makes threads as queries need them and
 * reuses idle ones.
 */
package com.facebook.graphql.executor;

import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class GraphQLQueryExecutorAutoProvider extends AbstractProvider<GraphQLQueryExecutor> {
  @Override
  public GraphQLQueryExecutor get() {
    return new GraphQLQueryExecutor(
        getInstance(SingleMethodRunnerImpl.class),
        getInstance(GraphQLProtocolHelper.class),
        getInstance(ObjectMapper.class),
        MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(new ThreadFactory() {
          @Override
          public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GraphQLQueryExecutor");
            // Daemon threads let the JVM exit while a query is still running.
            thread.setDaemon(true);
            return thread;
          }
        })),
        getInstance(GraphQLQueryScheduler.class));
  }
}
