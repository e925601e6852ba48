package com.facebook.pages.identity.protocol.graphql;

import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * One attribution of a page: its text (with ranges that link to the entities it names) and the
 * source it names.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel {
  @JsonProperty("attribution")
  @Nullable
  GraphQLTextWithEntities attribution;

  @JsonProperty("source")
  @Nullable
  String source;

  public VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel() {
  }

  @Nullable
  public GraphQLTextWithEntities getAttribution() {
    return attribution;
  }

  @Nullable
  public String getSource() {
    return source;
  }
}
