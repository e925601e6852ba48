/*
 * Builder for GraphQLQuickPromotionFeedUnitItem; everything is inherited from the generated
 * builder.
 */
package com.facebook.graphql.model;

public class GraphQLQuickPromotionFeedUnitItem$Builder extends GeneratedGraphQLQuickPromotionFeedUnitItem$Builder {
}
