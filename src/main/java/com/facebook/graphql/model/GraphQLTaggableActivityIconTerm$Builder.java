/*
 * Empty subclass of the generated builder, accepted by the GraphQLTaggableActivityIconTerm
 * constructor.
 */
package com.facebook.graphql.model;

public class GraphQLTaggableActivityIconTerm$Builder extends GeneratedGraphQLTaggableActivityIconTerm$Builder {
}
