/*
 * Empty subclass; all builder members come from GeneratedGraphQLSportsDataMatchData$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLSportsDataMatchData$Builder extends GeneratedGraphQLSportsDataMatchData$Builder {
}
