/*
 * Adds nothing to the generated photo builder; GraphQLPhoto's constructor accepts it.
 */
package com.facebook.graphql.model;

public class GraphQLPhoto$Builder extends GeneratedGraphQLPhoto$Builder {
}
