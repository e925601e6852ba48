package com.facebook.ratingsection.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class GraphQLRatingSectionUnitDataModels {
  public static Class<GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel> getRatingSectionItemsQueryModelType() {
    return GraphQLRatingSectionUnitDataModels$RatingSectionItemsQueryModel.class;
  }
}
