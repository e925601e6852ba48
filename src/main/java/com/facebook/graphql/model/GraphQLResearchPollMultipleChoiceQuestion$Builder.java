/*
 * Adds nothing to the generated builder; GraphQLResearchPollMultipleChoiceQuestion's constructor
 * accepts it.
 */
package com.facebook.graphql.model;

public class GraphQLResearchPollMultipleChoiceQuestion$Builder extends GeneratedGraphQLResearchPollMultipleChoiceQuestion$Builder {
}
