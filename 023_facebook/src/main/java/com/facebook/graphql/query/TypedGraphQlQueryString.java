package com.facebook.graphql.query;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Preconditions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Set;

import javax.annotation.Nullable;

public class TypedGraphQlQueryString<T> extends GraphQlQueryString {
  public final Class responseClass;
  public final boolean flag;

  // The reference must describe a LinkedHashMap<String, V>; V becomes the response class.
  public TypedGraphQlQueryString(TypeReference responseTypeReference, boolean flagValue, String queryName, String queryBody, String queryId, @Nullable String tail, @Nullable GraphQlFragmentString[] fragments, @Nullable Set<String> fragmentNames) {
    super(queryName, queryBody, queryId, tail, fragments, fragmentNames);
    // Throws ClassCastException if the reference is not parameterized, e.g. a plain Class.
    ParameterizedType parameterizedResponseType = (ParameterizedType)responseTypeReference.getType();
    // Needs an exact raw type match, so Map or HashMap fails with IllegalArgumentException.
    Preconditions.checkArgument(parameterizedResponseType.getRawType() == LinkedHashMap.class);
    Type[] typeArguments = parameterizedResponseType.getActualTypeArguments();
    Preconditions.checkArgument(typeArguments[0] == String.class);
    // LinkedHashMap<String, Foo> yields Foo; a generic value type such as List<Foo> throws
    // ClassCastException here.
    this.responseClass = ((Class)typeArguments[1]);
    this.flag = flagValue;
  }

  public TypedGraphQlQueryString(Class responseClass, boolean flagValue, String queryName, String queryBody, String queryId, @Nullable String tail, @Nullable GraphQlFragmentString[] fragments, @Nullable Set<String> fragmentNames) {
    super(queryName, queryBody, queryId, tail, fragments, fragmentNames);
    this.responseClass = responseClass;
    this.flag = flagValue;
  }

  /**
   * For a query that also names its root call and its parameters. The hash is the query id and the
   * persisted id is kept as the tail, as the constructor above keeps them; the root call and the
   * parameter names are already in the query text.
   */
  public TypedGraphQlQueryString(Class responseClass, boolean flagValue, String queryName, String queryBody, String queryId, @Nullable String rootCall, @Nullable String persistedId, @Nullable Set<String> fragmentNames, @Nullable String[] paramNames) {
    this(responseClass, flagValue, queryName, queryBody, queryId, persistedId, null, fragmentNames);
  }

  /**
   * For a query that names its parameters but not its root call.
   */
  public TypedGraphQlQueryString(Class responseClass, boolean flagValue, String queryName, String queryBody, String queryId, @Nullable String persistedId, @Nullable Set<String> fragmentNames, @Nullable String[] paramNames) {
    this(responseClass, flagValue, queryName, queryBody, queryId, persistedId, null, fragmentNames);
  }

  /**
   * Sets a variable of the query; returns this typed query, so that a chain of calls can be handed
   * to GraphQLRequest.
   */
  @Override
  public TypedGraphQlQueryString<T> setParam(String name, Object value) {
    super.setParam(name, value);
    return this;
  }
}
