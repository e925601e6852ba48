/*
 * Empty subclass; its builder members come from GeneratedGraphQLSportsDataMatchDataFact$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLSportsDataMatchDataFact$Builder extends GeneratedGraphQLSportsDataMatchDataFact$Builder {
}
