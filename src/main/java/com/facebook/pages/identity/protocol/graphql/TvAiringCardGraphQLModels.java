package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class TvAiringCardGraphQLModels {
  public static Class<TvAiringCardGraphQLModels$TvAiringCardQueryModel> getTvAiringCardQueryModelClass() {
    return TvAiringCardGraphQLModels$TvAiringCardQueryModel.class;
  }
}
