/*
 * Empty subclass; every builder member comes from
 * GeneratedGraphQLStoriesAtChildPagesConnection$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLStoriesAtChildPagesConnection$Builder extends GeneratedGraphQLStoriesAtChildPagesConnection$Builder {
}
