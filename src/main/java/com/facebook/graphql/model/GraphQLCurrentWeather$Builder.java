/*
 * Adds no members to GeneratedGraphQLCurrentWeather$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLCurrentWeather$Builder extends GeneratedGraphQLCurrentWeather$Builder {
}
