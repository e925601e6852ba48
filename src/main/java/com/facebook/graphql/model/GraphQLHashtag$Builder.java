/*
 * Empty subclass of the generated builder; GraphQLHashtag's builder constructor accepts it.
 */
package com.facebook.graphql.model;

public class GraphQLHashtag$Builder extends GeneratedGraphQLHashtag$Builder {
}
