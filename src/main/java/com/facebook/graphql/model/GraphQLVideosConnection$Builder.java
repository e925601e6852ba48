/*
 * Adds nothing to GeneratedGraphQLVideosConnection$Builder; GraphQLVideosConnection's builder
 * constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLVideosConnection$Builder extends GeneratedGraphQLVideosConnection$Builder {
}
