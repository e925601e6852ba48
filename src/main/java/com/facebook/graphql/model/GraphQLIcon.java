/*
 * Icon model whose getters return the generated fields as stored. It can be built from any
 * GeneratedGraphQLIcon$Builder, including GraphQLIcon$Builder, or restored from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

public class GraphQLIcon extends GeneratedGraphQLIcon {
  public GraphQLIcon() {
    super();
  }

  public GraphQLIcon(Parcel parcel) {
    super(parcel);
  }

  public GraphQLIcon(GeneratedGraphQLIcon$Builder builder) {
    super(builder);
  }

  public int getHeight() {
    return height;
  }

  public int getWidth() {
    return width;
  }

  public String getName() {
    return name;
  }

  public String getUriString() {
    return uriString;
  }
}
