/*
 * Empty subclass; every builder member comes from GeneratedGraphQLSponsorshipData$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLSponsorshipData$Builder extends GeneratedGraphQLSponsorshipData$Builder {
}
