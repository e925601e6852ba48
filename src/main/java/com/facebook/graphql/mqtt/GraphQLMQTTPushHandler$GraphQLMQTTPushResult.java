package com.facebook.graphql.mqtt;

import com.facebook.graphql.executor.GraphQLResult;

/**
 * What a subscriber gets for one pushed message: the re-fetched result and the message's event,
 * with the handler that delivered it.
 */
public class GraphQLMQTTPushHandler$GraphQLMQTTPushResult<V> {
  public final GraphQLMQTTPushHandler pushHandler;
  public final GraphQLResult<V> result;
  public final String event;

  public GraphQLMQTTPushHandler$GraphQLMQTTPushResult(
      GraphQLMQTTPushHandler pushHandler, GraphQLResult<V> result, String event) {
    this.pushHandler = pushHandler;
    this.result = result;
    this.event = event;
  }
}
