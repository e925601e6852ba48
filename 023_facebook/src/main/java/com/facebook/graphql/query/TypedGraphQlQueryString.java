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

}
