/*
 * Model class whose fields and accessors come from GeneratedGraphQLAppStoreApplication. The
 * annotations bind it to its own Jackson deserializer and serializer, and its three constructors
 * pass an empty start, a protected Parcel path or a builder straight to the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLAppStoreApplicationDeserializer.class)
@JsonSerialize(using = GraphQLAppStoreApplicationSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLAppStoreApplication extends GeneratedGraphQLAppStoreApplication {
  public GraphQLAppStoreApplication() {
    super();
  }

  protected GraphQLAppStoreApplication(Parcel parcel) {
    super(parcel);
  }

  public GraphQLAppStoreApplication(GraphQLAppStoreApplication$Builder builder) {
    super(builder);
  }
}
