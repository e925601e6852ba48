/*
 * Model class whose fields and accessors come from GeneratedGraphQLAdGeoLocation. The annotations
 * bind it to its own Jackson deserializer and serializer, and its three constructors pass an empty
 * start, a Parcel or a builder straight to the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLAdGeoLocationDeserializer.class)
@JsonSerialize(using = GraphQLAdGeoLocationSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLAdGeoLocation extends GeneratedGraphQLAdGeoLocation {
  public GraphQLAdGeoLocation() {
    super();
  }

  protected GraphQLAdGeoLocation(Parcel parcel) {
    super(parcel);
  }

  public GraphQLAdGeoLocation(GraphQLAdGeoLocation$Builder builder) {
    super(builder);
  }
}
