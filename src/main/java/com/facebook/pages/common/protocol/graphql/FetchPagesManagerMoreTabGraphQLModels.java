package com.facebook.pages.common.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class FetchPagesManagerMoreTabGraphQLModels {
  public static Class<FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel> getQueryModelClass() {
    return FetchPagesManagerMoreTabGraphQLModels$FetchPagesManagerMoreTabQueryModel.class;
  }
}
