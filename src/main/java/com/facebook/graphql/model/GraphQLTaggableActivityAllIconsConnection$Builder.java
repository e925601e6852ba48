/*
 * Empty subclass of the generated builder, accepted by the
 * GraphQLTaggableActivityAllIconsConnection constructor.
 */
package com.facebook.graphql.model;

public class GraphQLTaggableActivityAllIconsConnection$Builder extends GeneratedGraphQLTaggableActivityAllIconsConnection$Builder {
}
