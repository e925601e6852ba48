package com.facebook.graphql.model;

/**
 * Builds a {@link GraphQLResearchPollFeedUnit}; the fields and setters are the generated builder's.
 */
public class GraphQLResearchPollFeedUnit$Builder extends GeneratedGraphQLResearchPollFeedUnit$Builder {
  public GraphQLResearchPollFeedUnit$Builder() {
  }
}
