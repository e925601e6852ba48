/*
 * Model whose body only forwards its no-argument, Parcel and builder constructors to the generated
 * parent, while the annotations bind the Jackson serializer and deserializer defined alongside it.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLPageInfoFieldDeserializer.class)
@JsonSerialize(using = GraphQLPageInfoFieldSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPageInfoField extends GeneratedGraphQLPageInfoField {
  public GraphQLPageInfoField() {
    super();
  }

  protected GraphQLPageInfoField(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPageInfoField(GraphQLPageInfoField$Builder builder) {
    super(builder);
  }
}
