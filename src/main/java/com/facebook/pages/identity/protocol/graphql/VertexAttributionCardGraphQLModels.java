package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class VertexAttributionCardGraphQLModels {
  public static Class<VertexAttributionCardGraphQLModels$VertexAttributionQueryModel> getQueryModelType() {
    return VertexAttributionCardGraphQLModels$VertexAttributionQueryModel.class;
  }
}
