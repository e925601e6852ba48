package com.facebook.pages.identity.protocol.graphql;

/**
 * The model classes that these queries' answers are read into.
 */
public class PageIdentityCommerceCardGraphQLModels {
  public static Class<PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel> getQueryModelType() {
    return PageIdentityCommerceCardGraphQLModels$PageIdentityCommerceCardQueryModel.class;
  }
}
