/*
 * Empty subclass of the generated builder; GraphQLContactRecommendationField's builder constructor
 * takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLContactRecommendationField$Builder extends GeneratedGraphQLContactRecommendationField$Builder {
}
