package com.facebook.graphql.executor.request;

import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.query.TypedGraphQLMutationString;

/**
 * A GraphQL mutation to run; never answered from the cache.
 */
public class MutationRequest<T> extends GraphQLRequest<T> {
  public MutationRequest(TypedGraphQLMutationString<T> mutation) {
    super(mutation);
  }
}
