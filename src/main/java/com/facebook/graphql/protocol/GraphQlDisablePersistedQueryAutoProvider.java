/*
 * Dependency-injection provider that creates a new GraphQlDisablePersistedQuery on every get()
 * call, so callers never share an instance.
 */
package com.facebook.graphql.protocol;

import com.facebook.inject.AbstractProvider;

public final class GraphQlDisablePersistedQueryAutoProvider
    extends AbstractProvider<GraphQlDisablePersistedQuery> {
  @Override
  public GraphQlDisablePersistedQuery get() {
    return new GraphQlDisablePersistedQuery();
  }
}
