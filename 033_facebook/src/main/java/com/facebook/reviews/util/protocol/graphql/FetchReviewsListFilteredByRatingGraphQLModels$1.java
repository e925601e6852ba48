/*
 * Declares an empty package-private class with no fields, methods or constructors of its own.
 */
package com.facebook.reviews.util.protocol.graphql;

class FetchReviewsListFilteredByRatingGraphQLModels$1 {}
