/*
 * Inherits every field and setter from GeneratedGraphQLAudienceInfo$Builder; GraphQLAudienceInfo's
 * constructor accepts this type.
 */
package com.facebook.graphql.model;

public class GraphQLAudienceInfo$Builder extends GeneratedGraphQLAudienceInfo$Builder {
}
