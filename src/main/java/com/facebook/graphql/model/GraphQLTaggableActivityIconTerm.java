/*
 * Term model holding text. Every constructor just forwards to the generated superclass. The
 * annotations send Jackson through GraphQLTaggableActivityIconTermDeserializer and
 * GraphQLTaggableActivityIconTermSerializer, which register a shared instance when loaded.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLTaggableActivityIconTermDeserializer.class)
@JsonSerialize(using = GraphQLTaggableActivityIconTermSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLTaggableActivityIconTerm extends GeneratedGraphQLTaggableActivityIconTerm {
  public GraphQLTaggableActivityIconTerm() {
    super();
  }

  /**
   * Restores state from a Parcel; it is protected, so use is limited to the package and
   * subclasses.
   */
  protected GraphQLTaggableActivityIconTerm(Parcel parcel) {
    super(parcel);
  }

  public GraphQLTaggableActivityIconTerm(GraphQLTaggableActivityIconTerm$Builder builder) {
    super(builder);
  }
}
