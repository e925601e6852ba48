/*
 * Adds no members to GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLCreativePagesYouMayLikeFeedUnitItem$Builder extends GeneratedGraphQLCreativePagesYouMayLikeFeedUnitItem$Builder {
}
