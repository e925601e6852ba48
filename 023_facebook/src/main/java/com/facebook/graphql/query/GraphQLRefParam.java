/*
 * Plain mutable holder that pairs a key with a referenced request and a batch fan-out style.
 */
package com.facebook.graphql.query;

public class GraphQLRefParam {
  public String key;
  public GraphQlQueryParamSet.BatchQueryFanOutStyle fanOutStyle;
  public GraphQLRefRequest refRequest;
}
