package com.facebook.graphql.query;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Behaves like its parent, except that isMutation reports true.
 */
public class TypedGraphQLMutationString<T> extends TypedGraphQlQueryString<T> {
  /**
   * Only the Class-based parent constructor is reachable from here.
   */
  public TypedGraphQLMutationString(Class responseClass, boolean flagValue, String queryName, String queryBody, String queryId, @Nullable String tail, @Nullable GraphQlFragmentString[] fragments, @Nullable Set<String> fragmentNames) {
    super(responseClass, flagValue, queryName, queryBody, queryId, tail, fragments, fragmentNames);
  }

  @Override
  public boolean isMutation() {
    return true;
  }
}
