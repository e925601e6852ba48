/*
 * Adds nothing to the generated builder; GraphQLPlaceReviewFeedUnit's constructor accepts it.
 */
package com.facebook.graphql.model;

public class GraphQLPlaceReviewFeedUnit$Builder extends GeneratedGraphQLPlaceReviewFeedUnit$Builder {
}
