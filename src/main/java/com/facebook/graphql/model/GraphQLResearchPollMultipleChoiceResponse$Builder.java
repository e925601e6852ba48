/*
 * Adds nothing to the generated builder; GraphQLResearchPollMultipleChoiceResponse's constructor
 * accepts it.
 */
package com.facebook.graphql.model;

public class GraphQLResearchPollMultipleChoiceResponse$Builder extends GeneratedGraphQLResearchPollMultipleChoiceResponse$Builder {
}
