/*
 * Adds nothing to GeneratedGraphQLViewerVisitsConnection$Builder; GraphQLViewerVisitsConnection's
 * builder constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLViewerVisitsConnection$Builder extends GeneratedGraphQLViewerVisitsConnection$Builder {
}
