package com.facebook.graphql.mqtt;

/**
 * A GraphQL subscription over MQTT that can't be made: a query that is no GraphQlQueryString, or
 * params that lack the topic's required param.
 */
public class GraphQLMQTTException extends RuntimeException {
  public GraphQLMQTTException(String message) {
    super(message);
  }
}
