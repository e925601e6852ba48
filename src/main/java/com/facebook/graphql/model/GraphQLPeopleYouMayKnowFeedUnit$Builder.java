/*
 * Empty builder that inherits all fields and setters from the generated people-you-may-know unit
 * builder.
 */
package com.facebook.graphql.model;

public class GraphQLPeopleYouMayKnowFeedUnit$Builder extends GeneratedGraphQLPeopleYouMayKnowFeedUnit$Builder {
}
