/*
 * Builder that adds nothing to the generated one; GraphQLPrivacyAudienceMember's builder
 * constructor accepts only this type.
 */
package com.facebook.graphql.model;

public class GraphQLPrivacyAudienceMember$Builder extends GeneratedGraphQLPrivacyAudienceMember$Builder {
}
