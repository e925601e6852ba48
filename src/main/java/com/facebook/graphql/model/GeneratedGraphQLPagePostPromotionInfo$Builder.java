package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLBoostedPostStatus;

/**
 * Values that the GeneratedGraphQLPagePostPromotionInfo builder constructor copies as given.
 */
public class GeneratedGraphQLPagePostPromotionInfo$Builder {
  public GraphQLBoostedPostStatus status;
  public long stopTime;
}
