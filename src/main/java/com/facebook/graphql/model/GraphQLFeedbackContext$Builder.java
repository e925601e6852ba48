/*
 * A builder for GraphQLFeedbackContext that adds nothing to the generated builder it extends.
 */
package com.facebook.graphql.model;

public class GraphQLFeedbackContext$Builder extends GeneratedGraphQLFeedbackContext$Builder {
}
