/*
 * Empty subclass; every builder member is inherited from
 * GeneratedGraphQLStatelessLargeImagePLAsConnection$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLStatelessLargeImagePLAsConnection$Builder extends GeneratedGraphQLStatelessLargeImagePLAsConnection$Builder {
}
