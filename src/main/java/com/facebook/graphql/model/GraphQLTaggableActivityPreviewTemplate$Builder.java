/*
 * Empty subclass of the generated builder, accepted by the GraphQLTaggableActivityPreviewTemplate
 * constructor.
 */
package com.facebook.graphql.model;

public class GraphQLTaggableActivityPreviewTemplate$Builder extends GeneratedGraphQLTaggableActivityPreviewTemplate$Builder {
}
