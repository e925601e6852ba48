/*
 * Builder for GraphQLGroupsYouShouldJoinFeedUnit; it adds nothing to the generated base builder.
 */
package com.facebook.graphql.model;

public class GraphQLGroupsYouShouldJoinFeedUnit$Builder extends GeneratedGraphQLGroupsYouShouldJoinFeedUnit$Builder {
}
