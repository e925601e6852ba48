/*
 * A group entity whose data and parcelling live in GeneratedGraphQLGroup. This class binds it to
 * GraphQLGroupDeserializer and GraphQLGroupSerializer for Jackson, and each constructor passes
 * straight to the base.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGroupDeserializer.class)
@JsonSerialize(using = GraphQLGroupSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGroup extends GeneratedGraphQLGroup {
  public GraphQLGroup() {
    super();
  }

  protected GraphQLGroup(Parcel parcel) {
    super(parcel);
  }

  /**
   * Does no copying itself; the base constructor reads the builder.
   */
  public GraphQLGroup(GraphQLGroup$Builder builder) {
    super(builder);
  }
}
