/*
 * Model for a search query title whose JSON is read through
 * GraphQLGraphSearchQueryTitleDeserializer; both constructors only pass through to the generated
 * parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLGraphSearchQueryTitleDeserializer.class)
public class GraphQLGraphSearchQueryTitle extends GeneratedGraphQLGraphSearchQueryTitle {
  public GraphQLGraphSearchQueryTitle() {
    super();
  }

  public GraphQLGraphSearchQueryTitle(Parcel parcel) {
    super(parcel);
  }
}
