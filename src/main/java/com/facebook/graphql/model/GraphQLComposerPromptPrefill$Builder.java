/*
 * Builder for GraphQLComposerPromptPrefill that adds nothing to the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLComposerPromptPrefill$Builder extends GeneratedGraphQLComposerPromptPrefill$Builder {
}
