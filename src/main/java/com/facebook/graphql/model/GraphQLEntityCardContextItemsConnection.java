/*
 * Model of a connection carrying a count, bound by the annotations below to the deserializer and
 * serializer that map its JSON; state and behavior come from the generated superclass, and each
 * constructor only passes its argument up.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLEntityCardContextItemsConnectionDeserializer.class)
@JsonSerialize(using = GraphQLEntityCardContextItemsConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLEntityCardContextItemsConnection extends GeneratedGraphQLEntityCardContextItemsConnection {
  public GraphQLEntityCardContextItemsConnection() {
    super();
  }

  /**
   * Protected, so only subclasses and code in this package can restore an instance from a Parcel.
   */
  protected GraphQLEntityCardContextItemsConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLEntityCardContextItemsConnection(GraphQLEntityCardContextItemsConnection$Builder builder) {
    super(builder);
  }
}
