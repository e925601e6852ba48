/*
 * Bookmark model that adds nothing to its generated base and sends Jackson to
 * GraphQLBookmarkDeserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using=GraphQLBookmarkDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLBookmark extends GeneratedGraphQLBookmark {
  public GraphQLBookmark() {}
  protected GraphQLBookmark(Parcel in) {
    super(in);
  }
}
