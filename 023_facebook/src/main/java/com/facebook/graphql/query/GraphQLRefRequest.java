/*
 * Contract for a request that other requests can refer to by its name.
 */
package com.facebook.graphql.query;

public abstract interface GraphQLRefRequest {
  public abstract String getRefName();
}
