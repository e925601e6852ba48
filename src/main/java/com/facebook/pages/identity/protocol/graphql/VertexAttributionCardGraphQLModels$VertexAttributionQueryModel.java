package com.facebook.pages.identity.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The answer of VertexAttributionQuery: where the facts shown on a page's card come from, one
 * entry per source.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class VertexAttributionCardGraphQLModels$VertexAttributionQueryModel {
  @JsonProperty("attribution")
  @Nullable
  List<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel> attribution;

  public VertexAttributionCardGraphQLModels$VertexAttributionQueryModel() {
  }

  /** The page's attributions; empty when the page has none. */
  public List<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel> getAttribution() {
    return attribution == null
        ? ImmutableList.<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel$AttributionModel>of()
        : attribution;
  }
}
