/*
 * Model for a saved dashboard section that declares no fields of its own; Jackson is bound to its
 * paired deserializer and serializer, and each constructor passes straight to the generated
 * superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLSavedDashboardSectionDeserializer.class)
@JsonSerialize(using = GraphQLSavedDashboardSectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSavedDashboardSection extends GeneratedGraphQLSavedDashboardSection {
  public GraphQLSavedDashboardSection() {
    super();
  }

  /**
   * Rebuilds an instance from an Android Parcel; being protected, it is reachable only from
   * subclasses and this package.
   */
  protected GraphQLSavedDashboardSection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSavedDashboardSection(GraphQLSavedDashboardSection$Builder builder) {
    super(builder);
  }
}
