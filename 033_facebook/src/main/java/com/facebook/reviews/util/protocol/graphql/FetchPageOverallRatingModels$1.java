/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.facebook.reviews.util.protocol.graphql;

class FetchPageOverallRatingModels$1 {
}
