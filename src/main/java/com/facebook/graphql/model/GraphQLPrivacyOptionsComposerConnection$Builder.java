/*
 * Builder for the composer connection; everything comes from the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLPrivacyOptionsComposerConnection$Builder extends GeneratedGraphQLPrivacyOptionsComposerConnection$Builder {
}
