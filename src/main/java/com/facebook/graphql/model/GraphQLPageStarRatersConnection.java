/*
 * Model whose no-argument and Parcel constructors forward to the generated parent; the annotation
 * binds Jackson deserialization to GraphQLPageStarRatersConnectionDeserializer.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLPageStarRatersConnectionDeserializer.class)
public class GraphQLPageStarRatersConnection extends GeneratedGraphQLPageStarRatersConnection {
  public GraphQLPageStarRatersConnection() {
    super();
  }

  public GraphQLPageStarRatersConnection(Parcel parcel) {
    super(parcel);
  }
}
