/*
 * Empty subclass of the generated builder, accepted by the GraphQLTaggableActivityIcon
 * constructor.
 */
package com.facebook.graphql.model;

public class GraphQLTaggableActivityIcon$Builder extends GeneratedGraphQLTaggableActivityIcon$Builder {
}
