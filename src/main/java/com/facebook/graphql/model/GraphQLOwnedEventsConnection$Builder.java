/*
 * Adds nothing to GeneratedGraphQLOwnedEventsConnection$Builder; GraphQLOwnedEventsConnection's
 * builder constructor accepts this type.
 */
package com.facebook.graphql.model;

public class GraphQLOwnedEventsConnection$Builder extends GeneratedGraphQLOwnedEventsConnection$Builder {
}
