/*
 * Adds nothing; GraphQLHistogramBucket's builder constructor takes an instance of it.
 */
package com.facebook.graphql.model;

public class GraphQLHistogramBucket$Builder extends GeneratedGraphQLHistogramBucket$Builder {
}
