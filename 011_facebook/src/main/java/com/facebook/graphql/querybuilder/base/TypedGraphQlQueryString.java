/*
 * Extends a GraphQL query string with its expected result type: the class of each result and
 * whether the result is a list. The class is either given directly or taken from a Jackson
 * TypeReference. That reference must describe LinkedHashMap<String, X>, and X is then stored as
 * the result class.
 */
package com.facebook.graphql.querybuilder.base;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.base.Preconditions;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import javax.annotation.Nullable;

public class TypedGraphQlQueryString<T> extends GraphQlQueryString {
  public final boolean isList;
  public final Class resultClass;

  public TypedGraphQlQueryString(
      Class resultClass,
      boolean isList,
      String name,
      String body,
      String operationType,
      @Nullable String docId,
      @Nullable GraphQlFragmentString[] fragments) {
    super(name, body, operationType, docId, fragments);
    this.resultClass = resultClass;
    this.isList = isList;
  }

  public TypedGraphQlQueryString(
      TypeReference typeReference,
      boolean isList,
      String name,
      String body,
      String operationType,
      @Nullable String docId,
      @Nullable GraphQlFragmentString[] fragments) {
    super(name, body, operationType, docId, fragments);
    // Only LinkedHashMap<String, X> is accepted; X becomes the result class
    ParameterizedType type = (ParameterizedType) typeReference.getType();
    // Another raw type or a non-String key makes checkArgument throw IllegalArgumentException;
    // TypeReference<LinkedHashMap<String, Foo>> passes and stores Foo.
    Preconditions.checkArgument(type.getRawType() == LinkedHashMap.class);
    Type[] args = type.getActualTypeArguments();
    Preconditions.checkArgument(args[0] == String.class);
    // If X is itself generic, such as List<Foo>, the argument is not a Class and this cast throws
    // ClassCastException.
    this.resultClass = (Class) args[1];
    this.isList = isList;
  }
}
