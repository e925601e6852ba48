/*
 * Gives the injector a fresh GraphQLContactDeserializer on every get call, keeping no shared
 * instance.
 */
package com.facebook.contacts.graphql;

import com.facebook.inject.AbstractProvider;

public final class GraphQLContactDeserializerAutoProvider extends AbstractProvider<GraphQLContactDeserializer> {
  @Override
  public GraphQLContactDeserializer get() {
    return new GraphQLContactDeserializer();
  }
}
