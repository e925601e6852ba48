/*
 * Model whose state sits in GeneratedGraphQLBoostPostActionLink. The annotations direct Jackson to
 * GraphQLBoostPostActionLinkDeserializer and GraphQLBoostPostActionLinkSerializer. Instances are
 * built empty, from the builder, or from a Parcel through the protected constructor.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLBoostPostActionLinkDeserializer.class)
@JsonSerialize(using = GraphQLBoostPostActionLinkSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLBoostPostActionLink extends GeneratedGraphQLBoostPostActionLink {
  public GraphQLBoostPostActionLink() {
    super();
  }

  protected GraphQLBoostPostActionLink(Parcel parcel) {
    super(parcel);
  }

  public GraphQLBoostPostActionLink(GraphQLBoostPostActionLink$Builder builder) {
    super(builder);
  }
}
