/*
 * Model class whose fields and accessors come from GeneratedGraphQLAdAccount. The annotations bind
 * it to its own Jackson deserializer and serializer, and its three constructors pass an empty
 * start, a Parcel or a builder straight to the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLAdAccountDeserializer.class)
@JsonSerialize(using = GraphQLAdAccountSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLAdAccount extends GeneratedGraphQLAdAccount {
  public GraphQLAdAccount() {
    super();
  }

  protected GraphQLAdAccount(Parcel parcel) {
    super(parcel);
  }

  public GraphQLAdAccount(GraphQLAdAccount$Builder builder) {
    super(builder);
  }
}
