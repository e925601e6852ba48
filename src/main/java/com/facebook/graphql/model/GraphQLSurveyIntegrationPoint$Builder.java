/*
 * Adds nothing to the generated builder; GraphQLSurveyIntegrationPoint accepts it in its builder
 * constructor.
 */
package com.facebook.graphql.model;

public class GraphQLSurveyIntegrationPoint$Builder extends GeneratedGraphQLSurveyIntegrationPoint$Builder {
}
