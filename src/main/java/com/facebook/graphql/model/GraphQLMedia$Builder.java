/*
 * Extends the generated media builder with three package-private image fields.
 */
package com.facebook.graphql.model;

public class GraphQLMedia$Builder extends GeneratedGraphQLMedia$Builder {
  GraphQLImage primaryImage;
  GraphQLImage secondaryImage;
  GraphQLImage tertiaryImage;
}
