/*
 * Model that adds only constructors, each forwarding unchanged to the generated parent that holds
 * the title and field list; the annotations point Jackson at the section serializer and
 * deserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPageInfoSectionDeserializer.class)
@JsonSerialize(using = GraphQLPageInfoSectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPageInfoSection extends GeneratedGraphQLPageInfoSection {
  public GraphQLPageInfoSection() {
    super();
  }

  protected GraphQLPageInfoSection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPageInfoSection(GraphQLPageInfoSection$Builder builder) {
    super(builder);
  }
}
