/*
 * Both constructors pass straight to GeneratedGraphQLOpenGraphMetadata: one is empty and one reads
 * a Parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLOpenGraphMetadata extends GeneratedGraphQLOpenGraphMetadata {
  public GraphQLOpenGraphMetadata() {
    super();
  }

  public GraphQLOpenGraphMetadata(Parcel in) {
    super(in);
  }
}
