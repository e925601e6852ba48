/*
 * Declares no members of its own, so every field and setter comes from
 * GeneratedGraphQLStoryInsights$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLStoryInsights$Builder extends GeneratedGraphQLStoryInsights$Builder {
}
