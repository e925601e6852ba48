/*
 * Declares no members of its own, so every field and setter comes from
 * GeneratedGraphQLStorySetItem$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLStorySetItem$Builder extends GeneratedGraphQLStorySetItem$Builder {
}
