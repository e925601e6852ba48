/*
 * Empty subclass of the generated builder; the GraphQLTaggableActivity constructor accepts it.
 */
package com.facebook.graphql.model;

public class GraphQLTaggableActivity$Builder extends GeneratedGraphQLTaggableActivity$Builder {
}
