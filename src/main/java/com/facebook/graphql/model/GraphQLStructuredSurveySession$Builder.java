/*
 * A builder for GraphQLStructuredSurveySession; everything comes from the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLStructuredSurveySession$Builder extends GeneratedGraphQLStructuredSurveySession$Builder {
}
