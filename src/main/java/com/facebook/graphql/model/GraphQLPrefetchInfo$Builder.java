/*
 * Builder that adds nothing to the generated prefetch-info builder; GraphQLPrefetchInfo's builder
 * constructor requires this exact type.
 */
package com.facebook.graphql.model;

public class GraphQLPrefetchInfo$Builder extends GeneratedGraphQLPrefetchInfo$Builder {
}
