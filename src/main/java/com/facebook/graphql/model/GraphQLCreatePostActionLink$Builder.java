/*
 * Empty subclass of the generated builder; GraphQLCreatePostActionLink's builder constructor takes
 * this type.
 */
package com.facebook.graphql.model;

public class GraphQLCreatePostActionLink$Builder extends GeneratedGraphQLCreatePostActionLink$Builder {
}
