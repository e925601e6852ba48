package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class PageInformationDataGraphQLModels {
  public static Class<PageInformationDataModels$PageInformationDataModel> getQueryModelType() {
    return PageInformationDataModels$PageInformationDataModel.class;
  }
}
