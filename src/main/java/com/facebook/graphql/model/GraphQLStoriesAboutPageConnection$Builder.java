/*
 * Empty subclass; every builder member comes from
 * GeneratedGraphQLStoriesAboutPageConnection$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLStoriesAboutPageConnection$Builder extends GeneratedGraphQLStoriesAboutPageConnection$Builder {
}
