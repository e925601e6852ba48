/*
 * Declares no members of its own, so every field and setter comes from
 * GeneratedGraphQLStoryReactionUnitsConnection$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLStoryReactionUnitsConnection$Builder extends GeneratedGraphQLStoryReactionUnitsConnection$Builder {
}
