/*
 * A subscriptions connection model bound by annotations to its own JSON deserializer and
 * serializer. The default, parcel and builder constructors all forward to the generated
 * superclass.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLSubscriptionsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLSubscriptionsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLSubscriptionsConnection extends GeneratedGraphQLSubscriptionsConnection {
  public GraphQLSubscriptionsConnection() {
    super();
  }

  /**
   * Protected, so only subclasses and this package can read one straight from a Parcel.
   */
  protected GraphQLSubscriptionsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLSubscriptionsConnection(GraphQLSubscriptionsConnection$Builder builder) {
    super(builder);
  }
}
