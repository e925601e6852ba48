package com.facebook.graphql.query;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * Behaves like its parent, except that isMutation reports true.
 */
public class TypedGraphQLMutationString<T> extends TypedGraphQlQueryString<T> {
  /**
   * Only the Class-based parent constructors are reachable from here.
   */
  public TypedGraphQLMutationString(Class responseClass, boolean flagValue, String queryName, String queryBody, String queryId, @Nullable String tail, @Nullable GraphQlFragmentString[] fragments, @Nullable Set<String> fragmentNames) {
    super(responseClass, flagValue, queryName, queryBody, queryId, tail, fragments, fragmentNames);
  }

  /**
   * For a mutation that names its parameters and gives its fragments through getFragments(); its
   * result is one object.
   */
  public TypedGraphQLMutationString(Class responseClass, String queryName, String queryBody, String queryId, @Nullable String persistedId, @Nullable Set<String> fragmentNames, @Nullable String[] paramNames) {
    super(responseClass, false, queryName, queryBody, queryId, persistedId, fragmentNames, paramNames);
  }

  @Override
  public TypedGraphQLMutationString<T> setParam(String name, Object value) {
    super.setParam(name, value);
    return this;
  }

  @Override
  public boolean isMutation() {
    return true;
  }
}
