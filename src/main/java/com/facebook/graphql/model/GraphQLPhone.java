/*
 * Phone model that Jackson reads through the paired deserializer. Its constructors only forward to
 * the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using = GraphQLPhoneDeserializer.class)
public class GraphQLPhone extends GeneratedGraphQLPhone {
  public GraphQLPhone() {
    super();
  }

  public GraphQLPhone(GeneratedGraphQLPhone$Builder builder) {
    super(builder);
  }

  public GraphQLPhone(Parcel parcel) {
    super(parcel);
  }
}
