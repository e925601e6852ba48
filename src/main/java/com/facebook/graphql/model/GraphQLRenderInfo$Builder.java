/*
 * Adds nothing to the generated builder; GraphQLRenderInfo's constructor accepts it.
 */
package com.facebook.graphql.model;

public class GraphQLRenderInfo$Builder extends GeneratedGraphQLRenderInfo$Builder {
}
