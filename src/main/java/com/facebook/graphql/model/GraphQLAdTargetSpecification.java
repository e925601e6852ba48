/*
 * Model class whose fields and accessors come from GeneratedGraphQLAdTargetSpecification. The
 * annotations bind it to its own Jackson deserializer and serializer, and its three constructors
 * pass an empty start, a Parcel or a builder straight to the parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLAdTargetSpecificationDeserializer.class)
@JsonSerialize(using = GraphQLAdTargetSpecificationSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLAdTargetSpecification extends GeneratedGraphQLAdTargetSpecification {
  public GraphQLAdTargetSpecification() {
    super();
  }

  protected GraphQLAdTargetSpecification(Parcel parcel) {
    super(parcel);
  }

  public GraphQLAdTargetSpecification(GraphQLAdTargetSpecification$Builder builder) {
    super(builder);
  }
}
