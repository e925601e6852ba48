/*
 * Builds a GraphQLMQTTPushHandler for the injector. Each get() call fetches five dependencies from
 * the injector and passes them to the handler's constructor.
 */
package com.facebook.graphql.mqtt;

import com.facebook.common.time.Clock;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.inject.AbstractProvider;
import com.facebook.push.mqtt.service.ClientSubscriptionManager;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class GraphQLMQTTPushHandlerAutoProvider extends AbstractProvider<GraphQLMQTTPushHandler> {
  public GraphQLMQTTPushHandlerAutoProvider() {
  }

  @Override
  public GraphQLMQTTPushHandler get() {
    // The argument order must match the handler constructor's parameter order. A new handler is
    // created on every call.
    return new GraphQLMQTTPushHandler(getInstance(ClientSubscriptionManager.class), getInstance(ObjectMapper.class), getInstance(JsonFactory.class), getInstance(GraphQLProtocolHelper.class), getInstance(Clock.class));
  }
}
