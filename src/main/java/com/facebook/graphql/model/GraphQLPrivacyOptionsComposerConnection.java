/*
 * Composer privacy connection model; the annotations route Jackson to its own serializer pair, and
 * each constructor forwards to the generated parent.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

/**
 * Both directions are bound to the listed classes, so a key added to the model must be added to
 * both of them.
 */
@JsonDeserialize(using = GraphQLPrivacyOptionsComposerConnectionDeserializer.class)
@JsonSerialize(using = GraphQLPrivacyOptionsComposerConnectionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLPrivacyOptionsComposerConnection extends GeneratedGraphQLPrivacyOptionsComposerConnection {
  public GraphQLPrivacyOptionsComposerConnection() {
    super();
  }

  protected GraphQLPrivacyOptionsComposerConnection(Parcel parcel) {
    super(parcel);
  }

  public GraphQLPrivacyOptionsComposerConnection(GraphQLPrivacyOptionsComposerConnection$Builder builder) {
    super(builder);
  }
}
