/*
 * Generated discovery domain model with a JSON deserializer bound, plus empty and public Parcel
 * constructors.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLDiscoveryDomainDeserializer.class)
public class GraphQLDiscoveryDomain extends GeneratedGraphQLDiscoveryDomain {
  public GraphQLDiscoveryDomain() {
    super();
  }

  public GraphQLDiscoveryDomain(Parcel in) {
    super(in);
  }
}
