/*
 * Icon model that adds nothing to its generated superclass: each constructor only forwards its
 * argument. Jackson routes this type through GraphQLTaggableActivityIconDeserializer and
 * GraphQLTaggableActivityIconSerializer, which register themselves when their classes load.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTaggableActivityIconDeserializer.class)
@JsonSerialize(using = GraphQLTaggableActivityIconSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTaggableActivityIcon extends GeneratedGraphQLTaggableActivityIcon {
  public GraphQLTaggableActivityIcon() {
    super();
  }

  /**
   * Restores state written to a Parcel. It is protected, so callers outside the package reach it
   * only through subclasses.
   */
  protected GraphQLTaggableActivityIcon(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTaggableActivityIcon(GraphQLTaggableActivityIcon$Builder builder) {
    super(builder);
  }
}
